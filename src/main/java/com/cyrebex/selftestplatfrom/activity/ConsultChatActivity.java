/*
 * Shows the chat between a patient and a doctor for one consult order and keeps it current.
 * initData reads the order from the launching Intent and, unless the order type is "1", sets up
 * the list, loads the newest page of history and starts a timer whose ticks reach the main-thread
 * handler, which refetches that newest page. pollNewMessages drops fetched records whose id is
 * already in the "last_chat" list kept by SpUtils and appends the rest, comparing against the
 * cache that loadLatestHistory and each poll write. Pull-to-refresh prepends older pages through
 * loadOlderHistory, and a send goes to the server, after which a poll brings the sent message back
 * into the list.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.chat.ChatAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.api.TimerScheduler;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.chatbean.ChatHistoryBean;
import com.cyrebex.selftestplatfrom.bean.chatbean.ImageMsgBody;
import com.cyrebex.selftestplatfrom.bean.chatbean.Message;
import com.cyrebex.selftestplatfrom.bean.chatbean.MsgSendStatus;
import com.cyrebex.selftestplatfrom.bean.chatbean.MsgType;
import com.cyrebex.selftestplatfrom.bean.chatbean.TextMsgBody;
import com.cyrebex.selftestplatfrom.util.GlideImageEngine;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.chat.InputPanelHelper;
import com.cyrebex.selftestplatfrom.view.chat.StateButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh, which drives
 * the paging of older history.
 */
public class ConsultChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ConsultChatActivity";
    @BindView(R.id.rv_chat_list)
    RecyclerView rvChatList;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout swipeChat;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_send_img)
    ImageView ivSendImg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    StateButton btnSend;
    @BindView(R.id.ll_input_panel)
    LinearLayout llInputPanel;
    @BindView(R.id.llContent)
    LinearLayout llContent;


    private ChatAdapter chatAdapter;
    private ChatHistoryBean chatHistory;
    /**
     * Paths chosen in the image picker wait here until sendChatMessage turns them into upload
     * parts and clears the list.
     */
    private List<String> imagePaths = new ArrayList<>();
    private String userId;
    private String orderId;
    private String orderType;
    private String doctorName;
    private String buyTime;
    private String endTime;
    private String orderStatus;
    /**
     * Holds the compressed copy of the most recent image handled in sendChatMessage; each pass of
     * its loop overwrites it.
     */
    private File compressedFile;
    private Dialog loadingDialog;
    /**
     * Cleared when an older-history load starts, and set again only if that load fails. See
     * onRefresh.
     */
    private boolean canLoadMore = true;
    /**
     * Index of the oldest history page loaded so far; page 0 is the newest window fetched on start
     * and by every poll, and loadOlderHistory asks for 1, 2 and so on. It returns to 0 when a page
     * comes back empty.
     */
    private int historyPage = 0;

    /**
     * What-code the timer posts to handler; handleMessage ignores any other code.
     */
    private static final int MSG_POLL = 999;
    private TimerScheduler pollingTimer;
    //存放缓存的历史消息
    private List<ChatHistoryBean.ChatsListBean> oldChats = new ArrayList<>();
    private List<ChatHistoryBean.ChatsListBean> pendingChats = new ArrayList<>();

    /**
     * Sender and target ids carry a side of the screen rather than a user id: right for the
     * patient's messages, left for the doctor's.
     */
    public static final String SENDER_RIGHT = "right";
    public static final String SENDER_LEFT = "left";
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so
     * handleMessage runs there; the timer thread only posts MSG_POLL, and the fetch and its
     * adapter updates start from this thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_POLL) {
                // Polls page 0 with size 10, the same window loadLatestHistory loaded, so the id
                // comparison in pollNewMessages lines up with the cached list.
                pollNewMessages(orderId, "0", "10");
            }
        }
    };
    /**
     * Opens the Matisse gallery for images only, allowing up to 6 picks plus a camera shot; the
     * result comes back to onActivityResult under request code 200.
     */
    private void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.cyrebex.selftestplatfrom.provider"))
                .maxSelectable(6)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(200);
    }

    /**
     * 回复消息
     */
    private Message createDoctorMessage(MsgType msgType) {
        // Builds a left-side message with a fresh random uuid and the current time; history rows
        // sent by the doctor use it, and its status starts as SENDING.
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(SENDER_LEFT);
        message.setTargetId(SENDER_RIGHT);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * Same as createDoctorMessage but on the right side and already SENT, used for the patient's
     * rows coming from the server.
     */
    private Message createPatientMessage(MsgType msgType) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(SENDER_RIGHT);
        message.setTargetId(SENDER_LEFT);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENT);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * Right-side message that starts as SENDING, for messages added locally before markMessageSent
     * flips them to SENT; it differs from createPatientMessage only in that status.
     */
    private Message createOutgoingMessage(MsgType msgType) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(SENDER_RIGHT);
        message.setTargetId(SENDER_LEFT);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    //加载最新的历史消息
    private void loadLatestHistory(String orderId, String page, String size) {
        // With no stored user id nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getChatHistory(userId, orderId, ParamEncoder.encode(page), ParamEncoder.encode(size)).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // Status "0" in the JSON body is the success case; any other status or an
                        // unsuccessful HTTP code leaves the list as it is without telling the
                        // user.
                        if ("0".equals(status)) {
                            chatHistory = JsonUtils.fromJson(response.body(), ChatHistoryBean.class);
                            if (chatHistory.getChatsList().size() != 0) {
                                List<ChatHistoryBean.ChatsListBean> chatsListBeans = chatHistory.getChatsList();
                                // Caches this newest page under "last_chat"; pollNewMessages
                                // compares each later fetch with it by id so that only new rows
                                // get appended.
                                SpUtils.putList("last_chat", chatsListBeans);
                                List<Message> messages = new ArrayList<>();
                                // Maps each record by two codes: getBisdoctorsend 1 picks the
                                // doctor (left) factory and any other value the patient one;
                                // getIsmstype 1 gives a text body, any other value an image body
                                // whose thumb URL is the content string.
                                for (int i = 0; i < chatsListBeans.size(); i++) {
                                    //0 患者发 1 医生发
                                    if (chatsListBeans.get(i).getBisdoctorsend() == 1) {
                                        //1 文字 2 图片
                                        if (chatsListBeans.get(i).getIsmstype() == 1) {
                                            Message message = createDoctorMessage(MsgType.TEXT);
                                            TextMsgBody textMsgBody = new TextMsgBody();
                                            textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(textMsgBody);
                                            messages.add(message);
                                        } else {
                                            Message message = createDoctorMessage(MsgType.IMAGE);
                                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                                            imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(imageMsgBody);
                                            messages.add(message);
                                        }
                                    } else {
                                        if (chatsListBeans.get(i).getIsmstype() == 1) {
                                            Message message = createPatientMessage(MsgType.TEXT);
                                            TextMsgBody textMsgBody = new TextMsgBody();
                                            textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(textMsgBody);
                                            messages.add(message);
                                        } else {
                                            Message message = createPatientMessage(MsgType.IMAGE);
                                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                                            imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(imageMsgBody);
                                            messages.add(message);
                                        }
                                    }

                                }
                                // Replaces whatever the adapter held, then scrolls to the last
                                // item.
                                chatAdapter.setNewData(messages);
                                if (chatAdapter.getItemCount() > 0) {
                                    rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置输入面板
     */
    private void setupInputPanel() {
        // Hands the input views to InputPanelHelper; the touch listener below uses the same panel
        // to hide its bottom layout and the keyboard.
        final InputPanelHelper panel = InputPanelHelper.with(this);
        panel.bindContentLayout(llContent)
                .bindSendButton(btnSend)
                .bindEditText(etContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindAddButton(ivSendImg).build();

        rvChatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list got shorter, as when the keyboard or bottom
                // panel opens; the scroll is posted so it runs after this layout pass and keeps
                // the last message in view.
                if (bottom < oldBottom) {
                    rvChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter.getItemCount() > 0) {
                                rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        rvChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                panel.hideBottomLayout(false);
                panel.hideSoftInput();
                etContent.clearFocus();
                // Returning false leaves the event to the RecyclerView, so the list still scrolls
                // after the panel closes.
                return false;
            }
        });

    }


    /**
     * Pulls the next older page and prepends it. canLoadMore is cleared on each call and set
     * again only if the call fails. After that, onRefresh only continues while historyPage is
     * non-zero.
     */
    private void loadOlderHistory() {
        // Example: the first pull, with page 0 and canLoadMore true, asks for page 1; if page 1
        // has rows the page stays 1 and the next pull asks for 2; if page 2 is empty the page goes
        // back to 0 with canLoadMore still false, and onRefresh then shows the no-more toast.
        canLoadMore = false;
        historyPage += 1;
        if (!TextUtils.isEmpty(userId)) {
            // Uses the same page size of 10 as the first load and the polls.
            RetrofitClient.getApiService().getChatHistory(userId, orderId, ParamEncoder.encode(String.valueOf(historyPage)), ParamEncoder.encode(String.valueOf(10))).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    restoreHistoryPage();
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(status)) {
                            ChatHistoryBean chatHistoryBean = JsonUtils.fromJson(response.body(), ChatHistoryBean.class);
                            if (chatHistoryBean.getChatsList().size() != 0) {
                                List<ChatHistoryBean.ChatsListBean> chatsListBeans = chatHistoryBean.getChatsList();
                                List<Message> messages = new ArrayList<>();
                                for (int i = 0; i < chatsListBeans.size(); i++) {
                                    //0 患者发 1 医生发
                                    if (chatsListBeans.get(i).getBisdoctorsend() == 1) {
                                        //1 文字 2 图片
                                        if (chatsListBeans.get(i).getIsmstype() == 1) {
                                            Message message = createDoctorMessage(MsgType.TEXT);
                                            TextMsgBody textMsgBody = new TextMsgBody();
                                            textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(textMsgBody);
                                            messages.add(message);
                                        } else {
                                            Message message = createDoctorMessage(MsgType.IMAGE);
                                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                                            imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(imageMsgBody);
                                            messages.add(message);
                                        }
                                    } else {
                                        if (chatsListBeans.get(i).getIsmstype() == 1) {
                                            Message message = createPatientMessage(MsgType.TEXT);
                                            TextMsgBody textMsgBody = new TextMsgBody();
                                            textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(textMsgBody);
                                            messages.add(message);
                                        } else {
                                            Message message = createPatientMessage(MsgType.IMAGE);
                                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                                            imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                            message.setBody(imageMsgBody);
                                            messages.add(message);
                                        }
                                    }
                                }
                                // Inserted at index 0 so older rows go above what is shown, kept
                                // in the order the server returned them; the list is not scrolled.
                                chatAdapter.addData(0, messages);
                                swipeChat.setRefreshing(false);
                            } else {
                                // An empty page ends paging: the page returns to 0 while
                                // canLoadMore stays false, so onRefresh stops sending requests.
                                historyPage = 0;
                                swipeChat.setRefreshing(false);
                            }
                        } else {
                            // A non-zero status is handled like a network failure, so the same
                            // page can be requested again.
                            restoreHistoryPage();
                        }
                    } else {
                        restoreHistoryPage();
                    }
                }
            });
        }
    }

    /**
     * Undoes the increment from loadOlderHistory and reopens paging, so after a failure on page 1
     * the page is 0 with canLoadMore true and the next pull retries page 1; it also stops the
     * spinner.
     */
    private void restoreHistoryPage() {
        historyPage -= 1;
        canLoadMore = true;
        swipeChat.setRefreshing(false);
    }

    /**
     * 发送文字或图片消息
     */
    private void sendChatMessage(final int type) {
        // Each chosen path is compressed, wrapped in a multipart/form-data body and added as a
        // part under the form key picfiles with the original file's name; for a text send the list
        // stays empty.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                File file = new File(imagePaths.get(i));
                // 创建 RequestBody
                compressedFile = com.nanchen.compresshelper.CompressHelper.getDefault(this).compressToFile(file);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);


                // MultipartBody.Part，和后端约定好的 key 为 picfiles
                MultipartBody.Part part = MultipartBody.Part.createFormData("picfiles", file.getName(), fileBody);
                parts.add(part);
            }
        }
        // Cleared before the request goes out, so a later send does not upload the same images
        // again, whether this one succeeds or not.
        imagePaths.clear();
        // For type 2 the text box was emptied before the picker opened, so content is empty; for
        // type 1 the caller clears the box only after this read.
        String content = etContent.getText().toString();
        if (!TextUtils.isEmpty(userId)) {
            // The waiting dialog stays up until one of the two callbacks dismisses it.
            loadingDialog.show();
            RetrofitClient.getApiService().sendChat(userId, orderId, 0, type, content, parts).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.d(TAG, "fail");
                    loadingDialog.dismiss();
                    ToastUtils.showToast("发送失败");
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String s = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(s)) {
                            ToastUtils.showToast("发送成功");
                            // The sent message is not added locally; this poll fetches it from the
                            // server as an unseen id and appends it.
                            pollNewMessages(orderId, "0", "10");
                        } else {
                            ToastUtils.showToast("发送失败");
                        }
                    } else {
                        ToastUtils.showToast("发送失败");
                    }
                    loadingDialog.dismiss();
                }
            });
        } else {
            ToastUtils.showToast("用户数据有误");
        }
    }

    /**
     * Adds a local image message by file path, then markMessageSent scrolls to it and marks it
     * SENT two seconds later; nothing is uploaded here.
     */
    private void sendImageMessage(String path) {
        Message message = createOutgoingMessage(MsgType.IMAGE);
        ImageMsgBody imageMsgBody = new ImageMsgBody();
        imageMsgBody.setThumbPath(path);
        message.setBody(imageMsgBody);
        chatAdapter.addData(message);
        markMessageSent(message);
    }

    /**
     * Text counterpart of sendImageMessage, with the same local-only flow.
     */
    private void sendTextMessage(String content) {
        Message message = createOutgoingMessage(MsgType.TEXT);
        TextMsgBody txtBody = new TextMsgBody();
        txtBody.setMessage(content);
        message.setBody(txtBody);
        chatAdapter.addData(message);
        markMessageSent(message);
    }

    private void startPolling() {
        // The timer task only posts MSG_POLL to handler, so the poll itself starts on the
        // handler's thread rather than on the timer's thread.
        pollingTimer = new TimerScheduler(5 * 1000, 8 * 1000, new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_POLL);
            }
        });
        pollingTimer.scheduleRepeating();
    }

    /**
     * Needs startPolling to have run first, since pollingTimer is only assigned there; onDestroy
     * calls it only for order type "2".
     */
    private void stopPolling() {
        pollingTimer.cancel();
    }


    /**
     * Scrolls to the end at once, then after 2000 ms sets the message to SENT and refreshes its
     * row. The row is found by uuid in a full scan where the last match wins; if nothing matches,
     * position stays 0 and row 0 is refreshed.
     */
    private void markMessageSent(final Message message) {
        rvChatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        // The no-argument Handler binds to the calling thread's looper, so the delayed update runs
        // on that thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                message.setSentStatus(MsgSendStatus.SENT);
                int position = 0;
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    Message message1 = chatAdapter.getData().get(i);
                    if (message.getUuid().equals(message1.getUuid())) {
                        position = i;
                    }
                }

                chatAdapter.notifyItemChanged(position);
            }
        }, 2000);
    }

    protected void initChatView() {
        ButterKnife.bind(this);
        // Starts empty; loadLatestHistory fills it through setNewData once the first page arrives.
        chatAdapter = new ChatAdapter(this, new ArrayList<Message>());
        chatAdapter.setDoctorName(doctorName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChatList.setLayoutManager(linearLayoutManager);
        rvChatList.setAdapter(chatAdapter);
        swipeChat.setOnRefreshListener(this);
        setupInputPanel();
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Order fields come from Intent extras; order_status and order_type are compared with
        // equals below, so the launching screen has to supply both.
        userId = SpUtils.getUserId();
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        doctorName = getIntent().getStringExtra("doctor_name");
        buyTime = getIntent().getStringExtra("buy_time");
        endTime = getIntent().getStringExtra("end_time");
        orderStatus = getIntent().getStringExtra("order_status");
        loadingDialog = App.showCancelableWaitingDialog(this);
        tvDoctorName.setText(doctorName);
        // Status "2" shows as completed in orange, any other value as in progress in blue.
        tvOrderStatus.setText(orderStatus.equals("2") ? "已完成" : "进行中");
        tvOrderStatus.setTextColor(Color.parseColor(orderStatus.equals("2") ? "#FE6301" : "#3E86FF"));
        tvBuyTime.setText("购买服务时间：" + buyTime);
        tvEndTime.setText("服务到期时间：" + endTime);
        // Order type "1" hides the chat area entirely, and no list setup, history load or polling
        // happens for it.
        if (orderType.equals("1")) {
            llContent.setVisibility(View.GONE);
        } else {
            // A completed order keeps the history readable but hides the input panel.
            if (orderStatus.equals("2")) {
                llInputPanel.setVisibility(View.GONE);
            } else {
                llInputPanel.setVisibility(View.VISIBLE);
            }
            llContent.setVisibility(View.VISIBLE);
            // initChatView has to run before loadLatestHistory and startPolling, because their
            // callbacks write to chatAdapter.
            initChatView();
            loadLatestHistory(orderId, "0", "10");
            startPolling();
        }
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_consult);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public View createContentView() {
        // Inflated with the application context and bound to this view so the BindView fields
        // point into it.
        View chatView = View.inflate(App.getAppContext(), R.layout.activity_consult_chat, null);
        ButterKnife.bind(this, chatView);
        return chatView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one openImagePicker passes to Matisse; only a successful pick
        // that returned data goes on.
        if (resultCode == RESULT_OK && null != data && requestCode == 200 && resultCode == RESULT_OK && null != data) {
            Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            // The chosen paths are queued and uploaded at once as an image send of type 2.
            imagePaths.addAll(paths);
            sendChatMessage(2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only order type "2" stops the timer and clears both SpUtils lists, so a later chat
        // screen does not compare against this order's "last_chat" and "new_chat" data.
        if (orderType.equals("2")) {
            stopPolling();
            SpUtils.putList("last_chat", null);
            SpUtils.putList("new_chat", null);
        }
    }

    /**
     * 从服务器获取最新的聊天列表
     */
    private void pollNewMessages(String orderId, String page, String size) {
        // Fetches the newest window of 10 and appends only the records whose ids are not in the
        // cached "last_chat" list, then makes this window the new cache; it is called by each
        // timer tick and after a successful send.
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getChatHistory(userId, orderId, ParamEncoder.encode(page), ParamEncoder.encode(size)).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(status)) {
                            ChatHistoryBean chatHistory = JsonUtils.fromJson(response.body(), ChatHistoryBean.class);
                            if (chatHistory.getChatsList().size() != 0) {
                                List<ChatHistoryBean.ChatsListBean> chatsListBeans = chatHistory.getChatsList();
                                // Stores the fetched page under "new_chat" before the loop below
                                // removes known rows from chatsListBeans; it is read back at the
                                // end to become the next "last_chat".
                                SpUtils.putList("new_chat", chatsListBeans);
                                oldChats = SpUtils.getList("last_chat");
                                // Walks backwards so removing index i does not shift the entries
                                // still to visit; a fetched record is dropped when its id equals
                                // any cached id. Example: cached ids 1 to 10 and fetched ids 3 to
                                // 12 leave 11 and 12.
                                for (int i = chatsListBeans.size() - 1; i >= 0; i--) {
                                    for (int j = oldChats.size() - 1; j >= 0; j--) {
                                        if (chatsListBeans.get(i).getId().equals(oldChats.get(j).getId())) {
                                            chatsListBeans.remove(i);
                                            break;
                                        }
                                    }
                                }
                                // Only rows not seen before are mapped, appended at the end of the
                                // list and scrolled to.
                                if (chatsListBeans.size() > 0) {
                                    List<Message> messages = new ArrayList<>();
                                    // Same side and body mapping as in loadLatestHistory.
                                    for (int i = 0; i < chatsListBeans.size(); i++) {
                                        //0 患者发 1 医生发
                                        if (chatsListBeans.get(i).getBisdoctorsend() == 1) {
                                            //1 文字 2 图片
                                            if (chatsListBeans.get(i).getIsmstype() == 1) {
                                                Message message = createDoctorMessage(MsgType.TEXT);
                                                TextMsgBody textMsgBody = new TextMsgBody();
                                                textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                                message.setBody(textMsgBody);
                                                messages.add(message);
                                            } else {
                                                Message message = createDoctorMessage(MsgType.IMAGE);
                                                ImageMsgBody imageMsgBody = new ImageMsgBody();
                                                imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                                message.setBody(imageMsgBody);
                                                messages.add(message);
                                            }
                                        } else {
                                            if (chatsListBeans.get(i).getIsmstype() == 1) {
                                                Message message = createPatientMessage(MsgType.TEXT);
                                                TextMsgBody textMsgBody = new TextMsgBody();
                                                textMsgBody.setMessage(chatsListBeans.get(i).getSchatcontent());
                                                message.setBody(textMsgBody);
                                                messages.add(message);
                                            } else {
                                                Message message = createPatientMessage(MsgType.IMAGE);
                                                ImageMsgBody imageMsgBody = new ImageMsgBody();
                                                imageMsgBody.setThumbUrl(chatsListBeans.get(i).getSchatcontent());
                                                message.setBody(imageMsgBody);
                                                messages.add(message);
                                            }
                                        }

                                    }
                                    chatAdapter.addData(messages);
                                    if (chatAdapter.getItemCount() > 0) {
                                        rvChatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                    }
                                }
                                // The fetched window read back from "new_chat" becomes the cache
                                // for the next poll, so each row is appended once even though
                                // every poll fetches the same ten.
                                List<ChatHistoryBean.ChatsListBean> chatsListBeans1 = SpUtils.getList("new_chat");
                                SpUtils.putList("last_chat", chatsListBeans1);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 sends a request only while canLoadMore is true, that is before any load or after
        // a failure; page 0 with canLoadMore false follows an empty page, so the spinner stops and
        // the no-more toast shows.
        if (historyPage == 0 && canLoadMore) {
            loadOlderHistory();
        } else {
            if (historyPage != 0) {
                loadOlderHistory();
            } else {
                swipeChat.setRefreshing(false);
                ToastUtils.showToast("没有更多消息了~");
            }
        }
    }

    @OnClick({R.id.iv_send_img, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_img:
                // Storage and camera permissions are requested together, and the picker opens only
                // when the single result reports all of them granted.
                com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                rxPermissions.setLogging(true);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Clears typed text so the image send that follows the pick
                                    // carries empty content.
                                    etContent.setText("");
                                    openImagePicker();
                                } else {
                                    ToastUtils.showToast(getString(R.string.reject_permissions));
                                }
                            }
                        });
                break;
            case R.id.btn_send:
                // Sends whatever is typed as type 1, even an empty box; the box is cleared only
                // after sendChatMessage has read the content.
                sendChatMessage(1);
                etContent.setText("");
                break;
        }
    }
}
