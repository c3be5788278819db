/*
 * Reads the APK signing block of a file and returns the payload stored under a numeric ID, as raw
 * bytes or as a UTF-8 string. readSigningBlock opens the file read-only, has SigningBlockParser
 * locate the block and split it into payloads keyed by ID, and closes the channel and file in its
 * finally block. readPayload and readPayloadString build on it, and a failure at any step yields
 * null.
 */
package app.lanlatia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSigningBlock {
    @Nullable
    public static byte[] readPayload(@NonNull File apkFile, int id) {
        Map<Integer, ByteBuffer> sigMaps = readSigningBlock(apkFile);
        if (sigMaps == null) {
            return null;
        }
        ByteBuffer payload = sigMaps.get(id);
        if (payload == null) {
            return null;
        }
        return toBytes(payload);
    }

    public static Map<Integer, ByteBuffer> readSigningBlock(@NonNull File apkFile) {
        Map<Integer, ByteBuffer> sigMaps = null;
        RandomAccessFile apk = null;
        FileChannel fc = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            fc = apk.getChannel();

            // An IOException or SignatureNotFoundException thrown here or in parsePayloads leaves
            // sigMaps null.
            ByteBuffer apkSigningBlock = (ByteBuffer) SigningBlockParser.findBlock(fc).getBlock();
            sigMaps = SigningBlockParser.parsePayloads(apkSigningBlock);

        } catch (IOException | SignatureNotFoundException e) {
            // unreadable file or no signing block: fall through and return null
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException ignored) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sigMaps;
    }

    public static byte[] toBytes(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int offset = buffer.arrayOffset();
        // Copies only the bytes between position and limit, shifted by arrayOffset so sliced
        // buffers work. For example, offset 8, position 2 and limit 10 copy array indexes 10 up to
        // 18. The buffer must be array-backed and writable, because array() throws otherwise.
        return Arrays.copyOfRange(array, offset + buffer.position(), offset + buffer.limit());
    }

    @Nullable
    public static String readPayloadString(@NonNull File apkInfoAsset, int id) {
        byte[] bytes = ApkSigningBlock.readPayload(apkInfoAsset, id);
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
