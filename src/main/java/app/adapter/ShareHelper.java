/*
 * Shares images, web pages and mini programs to WeChat through its open SDK. Every share method
 * except shareWebpage loads its picture on a new thread. Relative paths are joined to the stored
 * filepath. The picture is reduced toward a 128 KB JPEG thumbnail with shrinkBitmap and
 * bitmapToBytes, wrapped in a WXMediaMessage and handed to sendToWeChat. Bitmaps passed into these
 * helpers get recycled along the way, so callers must not reuse them.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.hongxinglin.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import timber.log.Timber;

public class ShareHelper {
    /**
     * Encodes at quality 100. If that exceeds 131072 bytes (128 KB), it re-encodes once at quality
     * 13107200 / size, which would land near 128 KB if size shrank in proportion. Example: 655360
     * bytes gives quality 20. The result can still exceed 128 KB. Returns null for a null bitmap
     * or any encoding error.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] byteArray;
        if (bitmap == null) {
            return null;
        }
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            if (byteArray.length > 131072) {
                byteArrayOutputStream.reset();
                int quality = 13107200 / byteArray.length;
                if (quality < 1) {
                    quality = 1;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            }
            // Recycling comes after all encoding. When recycle is true the bitmap must not be used
            // afterwards.
            if (recycle) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            Timber.tag("ShareUtil").e(e, "Failed to convert bitmap to byte array");
            return null;
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            Timber.tag("ShareUtil").e(e, "Failed to convert bitmap to byte array");
        }
        return byteArray;
    }

    /**
     * Builds a transaction id that differs every millisecond, such as "img" followed by the
     * current time in ms. A null prefix yields the time alone.
     */
    public static String withTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    // Lowers the JPEG quality, then halves the size, until the image fits into 128 KB
    public static Bitmap shrinkBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // An image that already fits is returned as is and is not recycled.
        if (byteArray.length <= 131072) {
            return bitmap;
        }
        // Scales the quality to the target. Example: 409600 bytes gives 13107200 / 409600 = 32.
        // Values below 1 are raised to 1.
        int quality = 13107200 / byteArray.length;
        if (quality < 1) {
            quality = 1;
        }
        if (quality > 100) {
            quality = 100;
        }
        byteArrayOutputStream.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] byteArray2 = byteArrayOutputStream.toByteArray();
        // Steps the quality down by 5 per try, clamped at 1 (32, 27, 22 and so on), until the JPEG
        // fits.
        while (byteArray2.length > 131072 && quality > 1) {
            quality -= 5;
            if (quality < 1) {
                quality = 1;
            }
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            byteArray2 = byteArrayOutputStream.toByteArray();
        }
        if (byteArray2.length <= 131072) {
            // The returned bitmap is decoded from the fitting JPEG. Re-encoding it at quality 100
            // in bitmapToBytes can again exceed 128 KB, so callers check the length.
            Bitmap decoded = BitmapFactory.decodeByteArray(byteArray2, 0, byteArray2.length);
            bitmap.recycle();
            return decoded;
        }
        Bitmap scaled = bitmap;
        // Only reached once quality is 1. Each pass halves width and height and re-encodes at that
        // quality, stopping when the image fits or the width is 50 px or less.
        while (byteArray2.length > 131072 && scaled.getWidth() > 50) {
            scaled = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            byteArrayOutputStream.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            byteArray2 = byteArrayOutputStream.toByteArray();
        }
        bitmap.recycle();
        return scaled;
    }

    public static void sendToWeChat(Context context, WXMediaMessage wXMediaMessage, int scene, String transactionPrefix) {
        // The API object is created and the app id is registered on every send.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = withTimestamp(transactionPrefix);
        req.message = wXMediaMessage;
        // scene picks the WeChat target, such as SendMessageToWX.Req.WXSceneSession or
        // WXSceneTimeline.
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public static void shareImage(final Context context, final int scene, final String imagePath) {
        // Runs on a new thread because the image is fetched over the network, which Android does
        // not allow on the main thread.
        new Thread(() -> {
            String imageUrl = imagePath;
            // Any path not containing "http" is treated as relative to the stored filepath and
            // joined to it with a slash.
            if (!imageUrl.contains("http")) {
                imageUrl = AppPrefs.getInstance().getFilepath() + "/" + imageUrl;
            }
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
            } catch (IOException e) {
                Timber.tag("ShareUtil").e(e, "Failed to load image from URL: %s", imageUrl);
                bitmap = null;
            }
            // If loading fails or the stream does not decode, nothing is sent and the caller is
            // not told.
            if (bitmap == null) {
                return;
            }
            WXMediaMessage wXMediaMessage = new WXMediaMessage();
            wXMediaMessage.mediaObject = new WXImageObject(bitmap);
            // The thumbnail is a 150x150 copy, shrunk and encoded, while the full bitmap goes into
            // the image object. Here thumbData is set without the 131072-byte length check used by
            // the other shares.
            wXMediaMessage.thumbData = bitmapToBytes(shrinkBitmap(Bitmap.createScaledBitmap(bitmap, 150, 150, true)), true);
            sendToWeChat(context, wXMediaMessage, scene, "img");
        }).start();
    }

    public static void shareMiniProgram(final Context context, final String title, final String description, final String imageUrl, final String webpageUrl, final String userName, final String path, final boolean ignoredFlag, final int miniprogramType, final int scene) {
        new Thread(() -> {
            Bitmap bitmap;
            WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();
            wXMiniProgramObject.webpageUrl = webpageUrl;
            wXMiniProgramObject.miniprogramType = miniprogramType;
            wXMiniProgramObject.userName = userName;
            wXMiniProgramObject.path = path;
            WXMediaMessage wXMediaMessage = new WXMediaMessage(wXMiniProgramObject);
            wXMediaMessage.title = title;
            wXMediaMessage.description = description;
            Timber.tag("ShareUtil").d("shareMiniProgram path: %s", path);
            Timber.tag("ShareUtil").d("shareMiniProgram: %s", AppPrefs.getInstance().getFilepath() + "/" + imageUrl);
            // A null imageUrl or a failed load falls back to the bundled default logo, so a
            // thumbnail is always attempted.
            if (imageUrl != null) {
                try {
                    if (imageUrl.startsWith("http")) {
                        bitmap = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                    } else {
                        bitmap = BitmapFactory.decodeStream(new URL(AppPrefs.getInstance().getFilepath() + "/" + imageUrl).openStream());
                    }
                } catch (IOException e) {
                    Timber.tag("ShareUtil").e(e, "Failed to load image from URL: %s", imageUrl);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_logo);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_logo);
            }
            Bitmap shrunk = shrinkBitmap(bitmap);
            if (shrunk != null) {
                byte[] thumbBytes = bitmapToBytes(shrunk, true);
                // A thumbnail over 131072 bytes is left out, and the message is still sent without
                // thumbData.
                if (thumbBytes != null && thumbBytes.length <= 131072) {
                    wXMediaMessage.thumbData = thumbBytes;
                }
            }
            sendToWeChat(context, wXMediaMessage, scene, "miniProgram");
        }).start();
    }

    public static void shareWebpageFromUrl(final Context context, final String title, final String webpageUrl, final String imageUrl, final String description, final int scene) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                // A null imageUrl skips the load and leaves bitmap null.
                if (imageUrl != null) {
                    // Unlike shareImage, only URLs that start with "http" are used as given.
                    bitmap = BitmapFactory.decodeStream(new URL(imageUrl.startsWith("http") ? imageUrl : AppPrefs.getInstance().getFilepath() + "/" + imageUrl).openStream());
                }
            } catch (IOException e) {
                Timber.tag("ShareUtil").e(e, "Failed to load image from URL: %s", imageUrl);
            }
            // When no image was loaded, shrinkBitmap returns null and the page is shared without a
            // thumbnail.
            shareWebpage(context, title, webpageUrl, description, shrinkBitmap(bitmap), scene);
        }).start();
    }

    /**
     * Runs on the caller's thread. The given bitmap is recycled while its thumbnail is encoded, so
     * this call takes ownership of it.
     */
    public static void shareWebpage(Context context, String title, String webpageUrl, String description, Bitmap bitmap, int scene) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = webpageUrl;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        if (bitmap != null) {
            byte[] thumbBytes = bitmapToBytes(bitmap, true);
            if (thumbBytes != null && thumbBytes.length <= 131072) {
                wXMediaMessage.thumbData = thumbBytes;
            }
        }
        sendToWeChat(context, wXMediaMessage, scene, "webpage");
    }

    public static void shareWebpageFromResource(final Context context, final String title, final String webpageUrl, final int resId, final String description, final int scene) {
        // Decodes and shrinks the resource on a new thread before sharing. A resource that fails
        // to decode gives a page without a thumbnail.
        new Thread(() -> shareWebpage(context, title, webpageUrl, description, shrinkBitmap(BitmapFactory.decodeResource(context.getResources(), resId)), scene)).start();
    }
}
