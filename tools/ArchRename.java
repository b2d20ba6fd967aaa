// Build tool: copies AndroidX lifecycle/arch 2.0.0 classes under the android.arch 1.1.1 names that
// the support library 28.0.0 links against, rewriting each class file's constant-pool UTF8 entries.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.stream.Stream;

public class ArchRename {
    /**
     * Pairs are applied in order; the slash forms match internal names and descriptors, and the
     * dot forms match names written in Java source form, such as string constants.
     */
    static final String[][] NAMES = {
            {"androidx/lifecycle/", "android/arch/lifecycle/"}, {"androidx.lifecycle.", "android.arch.lifecycle."},
            {"androidx/arch/core/", "android/arch/core/"}, {"androidx.arch.core.", "android.arch.core."},
            {"androidx/annotation/", "android/support/annotation/"}, {"androidx.annotation.", "android.support.annotation."}};

    /**
     * Each pair is applied to the result of the previous one, so "Landroidx/lifecycle/Lifecycle;"
     * becomes "Landroid/arch/lifecycle/Lifecycle;".
     */
    static String rename(String s) {
        for (String[] n : NAMES) s = s.replace(n[0], n[1]);
        return s;
    }

    public static void main(String[] args) throws IOException {
        Path from = Paths.get(args[0]), to = Paths.get(args[1]);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The relative path is converted to '/' separators so the slash patterns also
                // rename directories on any platform.
                Path out = to.resolve(rename(from.relativize(p).toString().replace(File.separatorChar, '/')));
                Files.createDirectories(out.getParent());
                byte[] data = Files.readAllBytes(p);
                // Only .class files are rewritten; every other file is copied byte for byte.
                Files.write(out, p.toString().endsWith(".class") ? renameClass(data) : data);
            }
        }
    }

    static byte[] renameClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // The magic number and the minor and major version fields take 8 bytes and are copied
        // unchanged.
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool indices start at 1, and count is one more than the last usable index.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // ISO-8859-1 maps each byte to one char and back, so modified UTF-8 bytes
                    // survive except where an ASCII pattern matches, which is why the length is
                    // recomputed.
                    byte[] renamed = rename(new String(utf, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(renamed.length);
                    out.write(renamed);
                    break;
                case 5: case 6:
                    copy(in, out, 8);
                    // Long and Double entries each take two pool slots.
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    copy(in, out, 4);
                    break;
                // This is one kind byte plus a two-byte reference index.
                case 15:
                    copy(in, out, 3);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    copy(in, out, 2);
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // The pool keeps its entry count, so later indices stay valid and the rest of the file is
        // copied as is.
        copy(in, out, in.available());
        out.flush();
        return buf.toByteArray();
    }

    /**
     * readFully throws EOFException if fewer than n bytes remain.
     */
    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        out.write(b);
    }
}
