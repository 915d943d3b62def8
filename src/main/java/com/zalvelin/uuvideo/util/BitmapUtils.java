/*
 * Bitmap helpers around Universal Image Loader's caches and external storage: sizing and clearing
 * the caches, shrinking a bitmap so its longer side is 300 pixels, and saving one as JPEG.
 * getImageLoaderSize sums getBitmapsize over the memory cache and formats the total with
 * FormentFileSize.
 */
package com.zalvelin.uuvideo.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;

public class BitmapUtils {
	/**
	 * Root folder for saved images, computed once when the class loads.
	 */
	private static String path = Environment.getExternalStorageDirectory()
			.getPath() + "/maiduo";

	// 计算内存缓存中图片的总大小
	public static String getImageLoaderSize() {
		long size = 0;
		Iterator<String> iterator = ImageLoader.getInstance().getMemoryCache()
				.keys().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(key);
			size += BitmapUtils.getBitmapsize(bitmap);
		}
		return BitmapUtils.FormentFileSize(size);
	}

	// 清除缓存图片
	public static long clear() {
		ImageLoader.getInstance().getDiskCache().clear();
		ImageLoader.getInstance().clearDiskCache();
		ImageLoader.getInstance().clearMemoryCache();
		// Returns how many keys remain in the memory cache after the clears.
		return ImageLoader.getInstance().getMemoryCache().keys().size();
	}

	public static long getBitmapsize(Bitmap bitmap) {
		// 获取bitmap大小 是允许最小的内存单元
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			// getByteCount exists from API 12; older versions fall back to row bytes times height,
			// the same figure.
			return bitmap.getByteCount();
		}
		// 在低版本中用一行的字节x高度
		return bitmap.getRowBytes() * bitmap.getHeight(); // 允许最小的内存=bitmap的行字节数
															// * 高
	}

	public static Bitmap maxBitmap300(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int width;
		int height;
		// Returns the same instance when both sides are under 300; a side of exactly 300 still
		// goes through scaling at factor 1.
		if ((w < 300 && h < 300)) {
			return bitmap;
		}

		// Example: 600x400 gives ratio 1.5, so width 300 and height 400/2 = 200, both scale
		// factors 0.5; square images take the else branch.
		float rw_h = (float) w / h;
		if (rw_h > 1) {
			// 缩放比例
			width = 300;
			height = (int) (h / ((float) w / 300));
		} else {
			// 缩放比例
			height = 300;
			width = (int) (w / ((float) h / 300));
		}

		// 计算缩放比例
		float scaleWidth = (float) width / w;
		float scaleHeight = (float) height / h;

		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	public static File saveFile(Bitmap bm, String url) {
		File file = null;
		try {
			// Only the part after the last slash, lowercased, becomes the file name:
			// "a/b/Photo.JPG" becomes "photo.jpg".
			url = url.substring(url.lastIndexOf("/") + 1, url.length())
					.toLowerCase();
			file = new File(path + "/image/" + url);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				// 创建图片目录
				File dir = new File(path);
				File dir2 = new File(path + "/image");
				if (!dir.exists()) {
					dir.mkdir();
				}
				if (!dir2.exists()) {
					dir2.mkdir();
				}

				if (!file.exists()) {

					file.createNewFile();
				}
			}

			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));
			try {
				bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

				bos.flush();
			} finally {
				bos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while naming, creating or writing the file makes the method return
			// null.
			file = null;
		}

		return file;
	}

	/**
	 * Picks the largest unit the value reaches, dividing by 1024 per step; "#.00" always prints
	 * two decimals, so 512 gives "512.00B" and 1536 gives "1.50K".
	 */
	public static String FormentFileSize(long fileS) {// 使用DecimalFormat格式化文件大小
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}
}
