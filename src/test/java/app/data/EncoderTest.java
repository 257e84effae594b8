/*
 * Checks Encoder.encode through its Base64-decoded bytes: the input's bytes come first and two
 * copies of the XOR of all of them follow, so "abc" yields five bytes and "" yields two zero
 * bytes. toSignedByte keeps the low byte as a signed value: 200 becomes 200 - 256 = -56.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncoderTest {

    @Test
    public void encodeAppendsTwoXorCheckBytes() {
        byte[] out = Base64.decode(Encoder.encode("abc"), Base64.DEFAULT);
        assertEquals(5, out.length);
        assertEquals('a', out[0]);
        assertEquals('c', out[2]);
        byte check = (byte) ('a' ^ 'b' ^ 'c');
        assertEquals(check, out[3]);
        assertEquals(check, out[4]);

        byte[] empty = Base64.decode(Encoder.encode(""), Base64.DEFAULT);
        assertEquals(2, empty.length);
        assertEquals(0, empty[0] | empty[1]);
    }

    @Test
    public void toSignedByteKeepsTheLowByteInRange() {
        assertEquals(100, (int) Encoder.toSignedByte(100));
        assertEquals(-56, (int) Encoder.toSignedByte(200));
        assertEquals(-1, (int) Encoder.toSignedByte(-1));
    }
}
