/*
 * Renders a chat conversation with four row kinds: text or image, each either sent by the local
 * user or received. The constructor installs a delegate that maps each Message to a view type and
 * registers one layout per type. convert then fills the content, updates the sending indicators on
 * sent rows, and writes the doctor name on received rows. Tapping an image row opens a
 * single-photo view, preferring a local thumbnail file over the remote image.
 */
package com.cyrebex.selftestplatfrom.adapter.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.SinglePhotoViewActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.chatbean.ImageMsgBody;
import com.cyrebex.selftestplatfrom.bean.chatbean.Message;
import com.cyrebex.selftestplatfrom.bean.chatbean.MsgBody;
import com.cyrebex.selftestplatfrom.bean.chatbean.MsgSendStatus;
import com.cyrebex.selftestplatfrom.bean.chatbean.MsgType;
import com.cyrebex.selftestplatfrom.bean.chatbean.TextMsgBody;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.io.File;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    // item 的类型
    private static final int TYPE_TEXT_SEND = 1;
    private static final int TYPE_TEXT_RECEIVE = 2;
    private static final int TYPE_IMAGE_SEND = 3;
    private static final int TYPE_IMAGE_RECEIVE = 4;

    // layout type
    private static final int LAYOUT_TEXT_SEND = R.layout.item_text_send;
    private static final int LAYOUT_TEXT_RECEIVE = R.layout.item_text_receive;
    private static final int LAYOUT_IMAGE_SEND = R.layout.item_image_send;
    private static final int LAYOUT_IMAGE_RECEIVE = R.layout.item_image_receive;

    /**
     * Name written on received rows; it stays null until setDoctorName is called.
     */
    private String doctorName;


    public ChatAdapter(Context context, List<Message> data) {
        super(data);
        // The delegate must be installed first, because the registerItemType calls below go onto
        // the object getMultiTypeDelegate returns.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected
            int getItemType(Message message) {
                // 判断消息的类型
                boolean isSend = message.getSenderId().equals("right");
                if (MsgType.TEXT == message.getMsgType()) {
                    return isSend ? TYPE_TEXT_SEND : TYPE_TEXT_RECEIVE;

                } else if (MsgType.IMAGE == message.getMsgType()) {
                    return isSend ? TYPE_IMAGE_SEND : TYPE_IMAGE_RECEIVE;
                }

                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT_SEND, LAYOUT_TEXT_SEND)
                .registerItemType(TYPE_TEXT_RECEIVE, LAYOUT_TEXT_RECEIVE)
                .registerItemType(TYPE_IMAGE_SEND, LAYOUT_IMAGE_SEND)
                .registerItemType(TYPE_IMAGE_RECEIVE, LAYOUT_IMAGE_RECEIVE);
    }

    /**
     * 绑定消息内容
     */
    private void bindMessageContent(final BaseViewHolder helper, final Message item) {
        // The body is cast according to the message type, so a TEXT message must carry a
        // TextMsgBody and an IMAGE message an ImageMsgBody.
        if (item.getMsgType().equals(MsgType.TEXT)) {
            helper.setText(R.id.chat_item_content_text, ((TextMsgBody) item.getBody()).getMessage());

        } else if (item.getMsgType().equals(MsgType.IMAGE)) {
            final ImageMsgBody imageBody = (ImageMsgBody) item.getBody();
            // The listener is set on every bind, replacing the one left by whatever item this
            // reused view showed before.
            helper.getView(R.id.bivPic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(App.getAppContext(), SinglePhotoViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // A non-empty local path whose file exists wins; otherwise the host prefix
                    // plus thumbUrl is used. For example, a path to a file deleted after sending
                    // falls back to the remote address.
                    if (TextUtils.isEmpty(imageBody.getThumbPath())) {
                        intent.putExtra("img_url","http://www.img-host.example/sickTest-img"+((ImageMsgBody) item.getBody()).getThumbUrl());
                    } else {
                        File file = new File(imageBody.getThumbPath());
                        if (file.exists()) {
                            intent.putExtra("img_url", ((ImageMsgBody) item.getBody()).getThumbPath());
                        } else {
                            intent.putExtra("img_url", "http://www.img-host.example/sickTest-img"+((ImageMsgBody) item.getBody()).getThumbUrl());
                        }
                    }

                    App.getAppContext().startActivity(intent);
                }
            });
            // 处理缩略图
            if (TextUtils.isEmpty(imageBody.getThumbPath())) {
                GlideUtils2.loadImage("http://www.img-host.example/sickTest-img"+ imageBody.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));

            } else {
                File file = new File(imageBody.getThumbPath());
                if (file.exists()) {
                    GlideUtils2.loadImage(imageBody.getThumbPath(), (ImageView) helper.getView(R.id.bivPic));

                } else {
                    GlideUtils2.loadImage("http://www.img-host.example/sickTest-img"+ imageBody.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
                }
            }
        }
    }

    /**
     * 更新消息发送状态
     */
    private void updateSendStatus(BaseViewHolder helper, Message item) {
        // Indicators change only on rows whose sender id is "right"; received rows keep their
        // layout's default visibility. Text and image bodies follow the same rule.
        MsgBody body = item.getBody();
        if (body instanceof TextMsgBody) {
            MsgSendStatus sendStatus = item.getSentStatus();

            if (item.getSenderId().equals("right")) {
                // SENDING shows only the progress view, FAILED shows only the failure mark, and
                // SENT hides both. A status outside these three leaves them untouched.
                if (sendStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);

                } else if (sendStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);

                } else if (sendStatus == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }

        } else if (body instanceof ImageMsgBody) {
            if (item.getSenderId().equals("right")) {
                MsgSendStatus sendStatus = item.getSentStatus();
                if (sendStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);

                } else if (sendStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);

                } else if (sendStatus == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // 绑定消息内容
        bindMessageContent(helper, item);
        // 更新发送状态
        updateSendStatus(helper, item);
        // The view type is the one the delegate chose. Only the two received types write the
        // doctor name; sent types need nothing beyond the content and status already bound.
        switch (helper.getItemViewType()) {
            case TYPE_TEXT_SEND:
                break;
            case TYPE_TEXT_RECEIVE:
                helper.setText(R.id.tv_doctor_name, doctorName);
                break;
            case TYPE_IMAGE_SEND:
                break;
            case TYPE_IMAGE_RECEIVE:
                helper.setText(R.id.tv_doctor_name, doctorName);
                break;
        }
    }

    /**
     * Does not refresh rows itself. Call it before rows are bound, or notify the adapter
     * afterwards so visible received rows show the name.
     */
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
