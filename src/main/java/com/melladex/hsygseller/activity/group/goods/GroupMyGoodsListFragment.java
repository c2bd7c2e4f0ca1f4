/*
 * Shows one shop's group-buy goods for a single status as a paged pull-to-refresh list, and lets
 * the seller take goods on or off shelf and turn appointment booking on or off. Every network call
 * goes through GroupApi with this fragment's handler, and every reply comes back into handleMsg.
 * handleMsg fills the list, pages it, or reloads page 1 after an action. Paging state lives in
 * cureentPage_ and totalPageCount_, which onRefresh, onLoadMore and the 8011/8012 replies read and
 * change in turn. Appointment setup crosses into another activity: the goods id is stored in
 * PreferencesManager before the calendar screen opens, and a later onResume reads, sends and
 * clears it.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.adapter.GroupGoodListAdapter;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GrouponGoodBean;
import com.melladex.hsygseller.bean.GrouponGoodListResp;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.DateUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class GroupMyGoodsListFragment extends BaseFragment implements XListView.IXListViewListener{

	private Context context;
	/**
	 * Sent as-is with every list request; onCreateView reloads it from the arguments bundle, so
	 * the bundle value wins over a value given by setStatus.
	 */
	private int status;
	private View layoutView;
	private XListView listview;
	private GroupGoodListAdapter adapter;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private List<GrouponGoodBean> orders;
	
	/**
	 * 1-based number of the last page requested: onRefresh resets it to 1, onLoadMore raises it,
	 * and a failed later page (8012) lowers it again.
	 */
	private int cureentPage_ = 1;
	/**
	 * Page total from the last 8011 reply; load-more stays enabled only while cureentPage_ is
	 * below it.
	 */
	private int totalPageCount_;
	/**
	 * The reply's total count kept as text, overwritten on every 8011 reply.
	 */
	private String totalCount_ = "";
	private UserBean user;
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param status .
	 * @param params .
	 * @return A new instance of fragment GroupMyGoodsListFragment.
	 */

	public static GroupMyGoodsListFragment newInstance(int status, Map<String, String> params) {
		// Status goes both into the field and into the arguments bundle, so a fragment rebuilt
		// from its bundle still requests the same status.
		GroupMyGoodsListFragment fragment = new GroupMyGoodsListFragment();
		fragment.setStatus(status);
		Bundle args = new Bundle();
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Android calls this empty constructor when it recreates the fragment; after that, state comes
	 * only from the arguments bundle.
	 */
	public GroupMyGoodsListFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public List<GrouponGoodBean> getOrders() {
		return orders;
	}

	public void setOrders(List<GrouponGoodBean> orders) {
		this.orders = orders;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Each instance keeps its own context, and each onCreateView refreshes it.
		context = getActivity();
		if (getArguments() != null) {
			// The bundle value is read first; the current field value is only the fallback when
			// the "status" key is absent.
			status = getArguments().getInt("status", status);
		}
		layoutView = inflater.inflate(R.layout.fragment_goodorder, container, false);
		// This progress dialog stays up until the first 8011 or 8012 reply dismisses it.
		showProgressDialog();
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		groupShop = UserDBUtils.getGroupShopData();
		// Requires a stored group shop record, since getId is called on it directly; shop_id then
		// goes into every list request.
		shop_id=groupShop.getId();
		findViews(layoutView);
		setListeners();
		// list is the single backing list handed to the adapter on every update. It must exist
		// before getData, because the replies clear it or append to it.
		list=new ArrayList<>();
		// The adapter gets the same handler that handleMsg serves.
		adapter=new GroupGoodListAdapter(context,handler);
		listview.setAdapter(adapter);
		getData();
		return layoutView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Sends the dates picked in CalendarChooseActivity, then reloads page 1 on every resume.
		getAppointmentDate();
		onRefresh();
	}
    /**
     * Acts only when dateIn, dateOut and id are all non-empty. It appends 12:00:00 to the first
     * date and 23:59:00 to the second, so the window runs from noon of the start day to the last
     * minute of the end day. The keys are cleared right after sending, so the next resume does not
     * send the same request again.
     */
    private void getAppointmentDate() {
        PreferencesManager pReference = PreferencesManager.getInstance();
        String date1 = pReference.getString("dateIn", "");
        String date2 = pReference.getString("dateOut", "");
        String id = pReference.getString("id", "");
        if (!StringUtil.isNullOrEmpty(date1) && !StringUtil.isNullOrEmpty(date2) && !StringUtil.isNullOrEmpty(id)) {
            showProgressDialog();
            GroupApi.setGrouponGoodAppointment(handler, context, id, "1", date1 + " 12:00:00", date2 + " 23:59:00", URLS.SET_GROUP_GOOD_IS_APPOINTMENT);
            clearAppointmentDate();
        }
    }
    /**
     * Removes all three appointment keys; runs after each send and again when reply 8024 arrives.
     */
    public void clearAppointmentDate(){
        PreferencesManager pReference = PreferencesManager.getInstance();
        pReference.clearData("dateIn");
        pReference.clearData("dateOut");
        pReference.clearData("id");
    }
	private List<GrouponGoodBean> list;
	/**
	 * 数据获取
	 */
	
	private void getData() {
		// Sends status, shop and the current page number; the reply arrives as 8011 or 8012, and
		// both of those close this progress dialog.
		showProgressDialog();
		GroupApi.getGroupGoodsList(handler, context, status+"",  shop_id, cureentPage_+"", URLS.GET_GROUP_GOOD_LIST);

	}

	private void setListeners() {
		// Load-more starts off; only an 8011 reply turns it on, and only while more pages remain.
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		// Tapping the empty-state image retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
	}

	protected void findViews(View view) {
		listview = (XListView) view.findViewById(R.id.lv_myposts);
		list_no_data_lay = (RelativeLayout) view
				.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes the 8011 reply replace the list instead of appending to it.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The counter advances before the request is sent; if that page fails, 8012 steps it back.
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 8011 carries a GrouponGoodListResp for cureentPage_. An empty page 1 shows the empty
		// layout, while an empty later page leaves the list as it is. A page 1 with data replaces
		// the list, and later pages append to it.
		case 8011:
            dismissProgressDialog();
            // Both stop calls run on every reply, because either a pull-down or a load-more may
            // have started the request.
            listview.stopRefresh();
            listview.stopLoadMore();
            GrouponGoodListResp resp2 = (GrouponGoodListResp) msg.obj;
            if (resp2.getData() == null || resp2.getData().size() == 0) {
                if (cureentPage_ == 1) {
                    listview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.order_no_data);
                    list_no_data_tv.setText("尚无商品，" + "\n" + "请联系后台添加");
                }
            } else {
                if (cureentPage_ == 1 && resp2.getData().size() > 0) {
                    // Clearing before addAll is what makes a refresh replace the old rows instead
                    // of stacking a second copy of page 1.
                    list.clear();
                    list.addAll(resp2.getData());
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
                if (cureentPage_ > 1 && resp2.getData().size() > 0) {
                    list.addAll(resp2.getData());
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
                listview.setVisibility(View.VISIBLE);
                list_no_data_lay.setVisibility(View.GONE);
            }

            totalCount_ = resp2.getTotal_count() + "";
            totalPageCount_ = resp2.getTotal_page_count();
            // Example: with 3 total pages, page 2 leaves load-more on and page 3 turns it off. A
            // reply reporting 0 pages also turns it off, since 1 >= 0.
            if (cureentPage_ >= totalPageCount_) {
                listview.setPullLoadEnable(false);
            } else {
                listview.setPullLoadEnable(true);
            }
            break;
		// On page 1, 8012 empties the list and shows the empty layout. On a later page it steps
		// the counter back so the next load-more asks for the same page again; a failed page 3,
		// for example, returns it to 2.
		case 8012:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.order_no_data);
				list_no_data_tv.setText("尚无商品，" + "\n" + "请联系后台添加");
			} else {
				cureentPage_--;
			}
			break;

		// 8013 and 8015 start appointment setup with type 1, which opens the calendar screen; 8014
		// sends type 0 at once with empty dates.
		case 8013:
            String appointmentId = msg.obj.toString();
            if (appointmentId != null) {
                setIsAppointment(appointmentId, "1");
            }
            break;
        case 8014:
            String appointmentIdNo = msg.obj.toString();
            if (appointmentIdNo != null) {
                setIsAppointment(appointmentIdNo, "0");
            }
            break;
        // Goes ahead only when the goods has an id and both appointment times are set.
        case 8015:
            GrouponGoodBean groupgood = (GrouponGoodBean) msg.obj;
            if (groupgood != null && groupgood.getId() != null && groupgood.getAppointmen_start_time() != null && groupgood.getAppointmen_end_time() != null) {
                setIsAppointment(groupgood.getId(), "1");
                groupgood.getId();
            }

            break;

		//商品下架
		 case 8016:
             String id = msg.obj.toString();
             if (id != null) {
                 showDialog(id, "下架");
             }

            break;
        //商品上架
        case 8017:
            String ids = msg.obj.toString();
            if (ids != null) {
                showDialog(ids, "上架");
            }
            break;
        case 8019:
            String uid = msg.obj.toString();
            if (uid != null) {
                showDialogDate(uid, "1");
            }
            break;
		// 8020 to 8025 are action results. Each closes the progress dialog, shows a toast and
		// reloads page 1 so the list reflects the change. Only 8020 shows a fixed text instead of
		// msg.obj.
		case 8020:
			dismissProgressDialog();
			showToastMsg("商品下架成功");
			onRefresh();
			break;
		case 8021:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			onRefresh();
			break;
		case 8022:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			onRefresh();
			break;
		case 8023:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			onRefresh();
			break;
            case 8024:
                dismissProgressDialog();
                // 8024 also clears the appointment keys, so a pending calendar choice is not sent
                // again on the next resume.
                clearAppointmentDate();
                showToastMsg(msg.obj.toString());
                onRefresh();
                break;
		 case 8025:
			dismissProgressDialog();
			 showToastMsg(msg.obj.toString());
			 onRefresh();
	            break;
		}
	}
    private Intent intent;

    /**
     * 是否可预约
     *
     * @param id
     * @param type
     */
    private void setIsAppointment(String id, String type) {
        // Type 0 sends the change at once with empty start and end. Any other type opens
        // CalendarChooseActivity and stores the id under "id"; getAppointmentDate then sends the
        // request on a later resume, once the date keys are also present.
        if (type.equals("0")) {
            GroupApi.setGrouponGoodAppointment(handler, context, id, type, "", "", URLS.SET_GROUP_GOOD_IS_APPOINTMENT);
        } else {
            intent = new Intent(context, CalendarChooseActivity.class);
            PreferencesManager pReference = PreferencesManager.getInstance();
            startActivity(intent);
            pReference.putString("id", id);

        }
    }


    /**
     * 弹框
     *
     * @param id   商品id
     * @param type 操作类型
     */
    public void showDialog(final String id, final String type) {
        // show() runs before setContentView because showing installs the dialog's own layout,
        // which would otherwise replace dialog_delete_order.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_delete_order);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        // The title follows type; an unrecognized type keeps the layout's default title.
        if ("上架".equals(type)) {
            tv_title.setText("确定要上线该商品吗？");
        } else if ("下架".equals(type)) {
            tv_title.setText("确定要下线该商品吗？");
        } else if ("设置可预约".equals(type)) {
            tv_title.setText("确定要将该商品设置为预约类型吗？");
        } else if ("设置不可预约".equals(type)) {
            tv_title.setText("确定要将该商品设置为不预约类型吗？");
        }
        Button left = (Button) window.findViewById(R.id.btn_left);
        Button right = (Button) window.findViewById(R.id.btn_right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming 上架 hands over to the date dialog with type 2. Confirming 下架 sends the
                // off-shelf request with "0", and its reply returns through handleMsg. Any other
                // type only closes the dialog.
                if ("上架".equals(type)) {
                    dlg.dismiss();
                    showDialogDate(id, "2");

                } else if ("下架".equals(type)) {
                    showProgressDialog();
                    GroupApi.setGrouponGoodOnNotShelf(handler, context, id, "0", URLS.SET_GROUP_GOOD__NOT_ON_SHELF);
                }
                dlg.dismiss();
            }
        });
    }

    /**
     * 弹框
     * @param id 商品id
     * @param type 操作类型
     */
    public void showDialogCalendar(final String id,final String type) {
        // Builds the same dialog with the same title and confirm branches as showDialog.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();

        window.setContentView(R.layout.dialog_delete_order);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        if ("上架".equals(type)) {
            tv_title.setText("确定要上线该商品吗？");
        } else if ("下架".equals(type)){
            tv_title.setText("确定要下线该商品吗？");
        }else if ("设置可预约".equals(type)){
            tv_title.setText("确定要将该商品设置为预约类型吗？");
        }else if ("设置不可预约".equals(type)){
            tv_title.setText("确定要将该商品设置为不预约类型吗？");
        }
        Button left = (Button) window.findViewById(R.id.btn_left);
        Button right = (Button) window.findViewById(R.id.btn_right);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if("上架".equals(type)){
                    dlg.dismiss();
                    showDialogDate(id,"2");
                }else if ("下架".equals(type)){
                    showProgressDialog();
                    GroupApi.setGrouponGoodOnNotShelf(handler, context, id, "0",URLS.SET_GROUP_GOOD__NOT_ON_SHELF);
                }dlg.dismiss();
            }
        });
    }
    /**
     * Holds the end-of-day timestamp for the most recent date dialog; each showDialogDate call
     * resets it to today.
     */
    protected String date;
    private String dayStr,monthStr;

    private GrouponShopBean groupShop;

    private String shop_id;
	private String expiry_date;

    /**
     * 日期选择弹框
     * @param id 商品id
     * @param type 上架类型
     */
    public void showDialogDate(final String id,final String type){
        // Opens a date picker set to today; on confirm it sends the on-shelf request with the
        // chosen day at 23:59:00 and the given type.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();

        window.setContentView(R.layout.dialog_date_choose);
        Button btn_cancel = (Button)window.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button)window.findViewById(R.id.btn_confirm);
        DatePicker datepicker = (DatePicker)window.findViewById(R.id.datepicker);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added before padding: month 2 becomes "03". Days
        // below 10 also get a leading zero, so 5 becomes "05".
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String yearStr;
        if (year < 10) {
            yearStr = "0" + year;
        } else {
            yearStr = "" + year;
        }
        if ((month + 1) < 10) {
            monthStr ="0" + (month + 1);
        } else {
            monthStr = "" + (month + 1);
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        // initDate is today at 12:00:00 and stays fixed as the lower bound; date starts as today
        // at 23:59:00 and follows the picker.
        final String initDate=yearStr + "-" + monthStr + "-" + dayStr + " 12:00:00";
        date = yearStr + "-" + monthStr + "-" + dayStr + " 23:59:00";
        datepicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                String yearStr, monthStr, dayStr;
                // The picker also reports a zero-based month, so it is incremented before
                // formatting, as above.
                ++month;
                if (year < 10) {
                    yearStr = "0" + year;
                } else {
                    yearStr = "" + year;
                }
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = "" + month;
                }
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = "" + day;
                }
                 date =yearStr + "-" + monthStr + "-" +dayStr + " 23:59:00";
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   dlg.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a compare result of 1 sends the request and closes the dialog. Any other
                // result keeps the dialog open and shows the toast. The request's reply returns
                // through handleMsg.
                int dateResult = DateUtil.compare_dateAll(initDate,date);
                if(dateResult == 1){
                    if(type.equals("1")){
                        GroupApi.setGrouponGoodOnShelf(handler, context, id,type,date,URLS.SET_GROUP_GOOD_ON_SHELF);
                    }else if(type.equals("2")){
                        GroupApi.setGrouponGoodOnShelf(handler, context, id,type,date,URLS.SET_GROUP_GOOD_ON_SHELF);
                    }
                    dlg.dismiss();
                }else{
                    Toast.makeText(context.getApplicationContext(),"选择日期不能小于当前日期",Toast.LENGTH_LONG).show();

                }
            }
        });

    }

}
