// Stand-in for Walle's WalleChannelReader: reads the channel JSON that packaging stores under its
// own id in the APK Signing Block of the app's installed APK; null when the APK has none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            String json = readBlock(apk, CHANNEL_BLOCK_ID);
            // Other keys in the JSON are dropped here; Walle's reader keeps them as the
            // ChannelInfo's extra info.
            return json == null ? null : new ChannelInfo(new JSONObject(json).optString("channel", null));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * The signing block sits just before the central directory, whose offset the end-of-central-directory
     * record gives; it ends with its size and magic and holds (length, id, value) pairs.
     */
    private static String readBlock(RandomAccessFile apk, int blockId) throws IOException {
        long length = apk.length();
        if (length < EOCD_MIN_SIZE) {
            return null;
        }
        int tailSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirOffset < 24) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        String magic = new String(footer.array(), 8, 16, StandardCharsets.US_ASCII);
        long blockSize = footer.getLong(0);
        if (!SIGNING_BLOCK_MAGIC.equals(magic) || blockSize < 24 || blockSize > centralDirOffset - 8
                || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // The pairs run from after the block's leading size field up to its footer.
        ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            int valueLength = (int) pairLength - 4;
            if (id == blockId) {
                return new String(pairs.array(), pairs.position(), valueLength, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
