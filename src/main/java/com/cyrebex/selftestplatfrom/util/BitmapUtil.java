/*
 * Works out a display size for a bitmap, and turns base64 text into a bitmap. getImageSize
 * re-encodes the bitmap as JPEG and decodes only the bounds to read its width and height. It then
 * caps the longer side at 400 pixels and raises the shorter side to at least 150 pixels. It
 * returns null for a null or recycled bitmap.
 */
package com.cyrebex.selftestplatfrom.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtil {
	
	/**
	 * 
	 * 把图片调整为像素宽高
	 * 
	 */
	public static ImageSize getImageSize(Bitmap bitmap) {
		ImageSize imageSize = new ImageSize();
		if (bitmap != null && !bitmap.isRecycled()) {
			
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	bitmap.compress(Bitmap.CompressFormat.JPEG, 100,baos); 
	    	byte[] data = baos.toByteArray();
	    	
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	
	    	BitmapFactory.Options options = new BitmapFactory.Options();
	    	// With inJustDecodeBounds set, decodeByteArray fills only outWidth and outHeight and
	    	// allocates no pixels.
	    	options.inJustDecodeBounds = true;
	    	BitmapFactory.decodeByteArray(data, 0, data.length, options);
	    	int ww = options.outWidth;
	    	int hh = options.outHeight;
	
			// The longer side decides the branch, so a 399 by 100 image takes the first
			// branch.
			if (ww > hh) {
				if (ww >= 400) {
					imageSize.setWidth(400);
					imageSize.setHeight(400 * hh / ww);
				} else {
					imageSize.setWidth(ww);
					imageSize.setHeight(hh);
				}
				// The minimum short side replaces the earlier height and returns at once; 800 by
				// 100 first gives 400 by 50, then height 150 and width 800*150/100 = 1200, capped
				// to 400.
				if (hh < 150) {
					imageSize.setHeight(150);
					if (ww * 150 / hh > 400) {
						imageSize.setWidth(400);
						return imageSize;
					} else {
						imageSize.setWidth(ww * 150 / hh);
						return imageSize;
					}
				}
			} else {
				// Square images also land here, because ww > hh is false when the sides are equal.
				if (hh >= 400) {
					imageSize.setHeight(400);
					imageSize.setWidth(400 * ww / hh);
				} else {
					imageSize.setHeight(hh);
					imageSize.setWidth(ww);
				}
				if (ww < 150) {
					imageSize.setWidth(150);
					if (hh * 150 / ww > 400) {
						imageSize.setHeight(400);
						return imageSize;
					} else {
						imageSize.setHeight(hh * 150 / ww);
						return imageSize;
					}
				}
			}
		} else {
			imageSize = null;
		}
		return imageSize;
	}

	/**
	 * Decodes a base64 image string, such as the share image field "fxresult". Returns null when
	 * the bytes are not an image.
	 */
	public static Bitmap base64ToBitmap(String base64) {
		// Base64.DEFAULT tolerates line breaks in the text, and malformed base64 makes decode
		// throw IllegalArgumentException.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
