/*
 * A ByteBlock subclass whose default bytes come from TextCodec encoding a fixed literal.
 */
package app.bytes;

final class EmptyBlockB extends ByteBlock {
    EmptyBlockB(byte[] data) { super(data); }

    @Override protected final byte[] defaultBytes() {
        return TextCodec.toBytes("");
    }
}
