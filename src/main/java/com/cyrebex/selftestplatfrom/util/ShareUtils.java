/*
 * Opens the social share panel with one of three payloads: a Bitmap, the bundled share_load
 * drawable, or a web link with a bundled logo as its thumbnail. All three offer the same four
 * targets and report to the shared shareListener. Only the Bitmap path first asks for storage read
 * and write permissions through RxPermissions, and it shares only when both are granted.
 * shareListener logs every callback and turns errors into toasts.
 */
package com.cyrebex.selftestplatfrom.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cyrebex.selftestplatfrom.R;

import io.reactivex.functions.Consumer;

public class ShareUtils {

	private static final String LOG_TAG = "um_share";
	private static String shareTitle;
	private static String shareContent;
	private static String shareUrl;
	private static String shareImageUrl;

	@SuppressLint("CheckResult")
	public static void shareImageWithPermission(final Activity activity, final Bitmap bitmap) {
		// The cast requires the activity to be a FragmentActivity. RxPermissions emits true only
		// when every requested permission is granted.
		RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
		rxPermissions.setLogging(true);
		rxPermissions
				.request(Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if (aBoolean) {
							UMImage image = new UMImage(activity, bitmap);
							image.compressStyle = UMImage.CompressStyle.SCALE;
							new ShareAction(activity).withMedia(image)
									.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
											SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
						} else {
							// A denial shares nothing and only shows the reject_permissions
							// string.
							ToastUtils.showToast(activity.getString(R.string.reject_permissions));
						}
					}
				});
	}

	/**
	 * 分享本地图片
	 *
	 */
	public static void shareLoadingImage(Activity activity, String url) {
		// This shares a fixed drawable resource and makes no permission request.
		UMImage image = new UMImage(activity, R.drawable.share_load);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		new ShareAction(activity).withMedia(image)
				.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
	}


	public static void shareWebLink(Activity activity, String title, String content, String url) {
		UMImage image = new UMImage(activity, R.mipmap.kuaizhi_logo);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		// The link is wrapped with a title, a description and the bundled logo as thumbnail, so
		// the panel shows a link card rather than an image.
		UMWeb web = new UMWeb(url);
		web.setTitle(title);//标题
		web.setThumb(image);//缩略图
		web.setDescription(content);//描述
		new ShareAction(activity).withMedia(web)
				.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
	}

	/**
	 * One shared, public listener instance serves every share method, and each callback logs under
	 * LOG_TAG.
	 */
	public static UMShareListener shareListener = new UMShareListener() {
		/**
		 * @descrption 分享开始的回调
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			LogUtil.d(LOG_TAG,platform + " 开始分享啦");
		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			LogUtil.d(LOG_TAG,"platform"+platform);
			LogUtil.d(LOG_TAG,platform + " 分享成功啦");
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			LogUtil.d(LOG_TAG,platform + " 分享失败啦");
			if (t != null) {
				// getMessage may return null, so the throwable's description is used instead.
				// Specific messages are matched by substring to pick a friendlier toast.
				String message = t.getMessage() != null ? t.getMessage() : t.toString();
				// Two error texts get friendlier toasts: one that names the platform to install,
				// and one that asks for storage permission. Any other error shows its raw message,
				// while a null throwable is only logged.
				if (message.contains("没有安装应用")) {
					ToastUtils.showToast("请检查" + platform + "是否安装!");
					return;
				}
				if (message.contains("是否有读写权限")) {
					ToastUtils.showToast("请检查应用是否有存储权限!");
					return;
				}
				LogUtil.d(LOG_TAG,"throw:" + message);
				ToastUtils.showToast(message);
			}
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			LogUtil.d(LOG_TAG,platform + " 分享取消了");
		}
	};
}
