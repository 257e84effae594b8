/*
 * Turns a string into Base64 text by XOR-ing its bytes with a repeating eight-entry key and
 * appending two check bytes. It also formats an MD5 digest of a string as lowercase hex. The
 * encode path passes every intermediate int through toSignedByte, which folds it into the
 * -128..127 range so it fits a Java byte.
 */
package app.data;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编码与MD5工具类
 *
 */
public class Encoder {
    /**
     * 加密
     *
     * @param source 原串
     * @return 加密串
     */
    public static String encode(String source) {
        // 异或密钥
        List<Integer> xorKey = Arrays.asList(
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00)
        );

        // getBytes() uses the platform default charset, so for non-ASCII text the byte count, and
        // with it the output, depends on that charset.
        byte[] contents = source.getBytes();
        int length = contents.length;
        int verifyCode = toSignedByte(0x00);
        List<Integer> encoded = new ArrayList<>();
        // The key entry used is idx % 8, so the key repeats every eight bytes, and verifyCode ends
        // up as the XOR of every encoded byte.
        for (int idx = 0; idx < length; idx++) {
            int number = contents[idx];
            int nextChar = toSignedByte(number ^ xorKey.get(idx % 8));
            encoded.add(nextChar);
            verifyCode = toSignedByte(verifyCode ^ nextChar);
        }

        // 末尾追加两位校验字节
        encoded.add(length, toSignedByte(toSignedByte(xorKey.get(0) ^ verifyCode) & 0xff));
        // Both check bytes combine the running check value with key entries 0 and 1. They are
        // inserted at indices length and length + 1, after all data bytes, so the output is always
        // two bytes longer than the input, and an empty string yields only the two check bytes.
        encoded.add(length + 1, toSignedByte(toSignedByte(xorKey.get(1) ^ verifyCode) & 0xff));
        // Every list entry is already in -128..127, so byteValue() keeps its value exactly.
        byte[] bytes = new byte[encoded.size()];
        for (int i = 0; i < encoded.size(); i++) {
            bytes[i] = encoded.get(i).byteValue();
        }
        // Base64.DEFAULT wraps long output into lines and ends with a newline, so the returned
        // text contains those line breaks.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String encodeText(String body) {
        return Encoder.encode(body);
    }

    /**
     * 字符串做MD5转换
     *
     * @param plainText 原文
     * @return MD5结果
     */
    public static String md5Hex(String plainText) {
        // If MD5 or UTF-8 is unavailable, callers get this empty string instead of an exception.
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF-8"));
            byte b[] = md.digest();

            int i;
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                // Digest bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading 0 so each byte becomes exactly two hex digits, giving 32 characters for
                // the 16-byte digest.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            return result;
        } catch (UnsupportedEncodingException e) {
            return result;
        }

        return result;
    }

    /**
     * 转换为有符号byte
     *
     * @param unsignedByte int
     * @return -128~127
     */
    public static Integer toSignedByte(Integer unsignedByte) {
        // Only the low eight bits are kept. For example, -1 has 32 one-bits, and its last eight
        // give 255 - 256 = -1; 200 is 11001000, with the top bit set, giving 200 - 256 = -56.
        // Bit 8 is set first, so a value below 128 still has eight digits and a leading 0.
        String strByte = Integer.toBinaryString(unsignedByte | 0x100);
        // With bit 8 forced on, the binary string is never shorter than nine characters, so this
        // branch always runs and keeps just the low eight bits.
        if (strByte.length() >= 8) {
            strByte = strByte.substring(strByte.length() - 8);
        }
        // Bit 7 gives the sign and all eight bits are read as unsigned. For example, 10000000
        // gives sign 1 and 128, which is returned as 128 - 256 = -128.
        int sign = Integer.parseInt(strByte.substring(0, 1));
        int signedValue = Integer.parseInt(strByte, 2);
        return sign == 1 ? signedValue - 256 : signedValue;
    }
}
