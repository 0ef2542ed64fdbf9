// nb.a_2 stands for com.bumptech.glide.util.ByteBufferUtil; d is rewind.
package nb;

import com.bumptech.glide.util.ByteBufferUtil;
import java.nio.ByteBuffer;

public final class a_2 {
    private a_2() {}

    public static ByteBuffer d(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }
}
