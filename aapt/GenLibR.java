/*
 * Generates an R.java for each unpacked library, using the resource ids from the app's R.txt. main
 * first loads the app table, then visits every directory under AAR_DIR that holds both R.txt and
 * AndroidManifest.xml. For each library it keeps the symbols listed in its R.txt, takes their ids
 * from the app table, and writes them grouped by resource type.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes each unpacked library's own R.java: the symbols listed in its R.txt, with the ids that
 * aapt gave them in the app's R.txt (one resource table for app and libraries).
 * Usage: java GenLibR.java APP_R_TXT AAR_DIR OUT_DIR APP_PACKAGE
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            String[] f = line.split(" ", 4);
            // Splitting with a limit of 4 keeps any spaces inside the value, so "int[] styleable
            // Foo { 0x1, 0x2 }" maps key "styleable Foo" to "int[] { 0x1, 0x2 }". A later
            // duplicate key overwrites the earlier one.
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (DirectoryStream<Path> libs = Files.newDirectoryStream(Paths.get(args[1]))) {
            for (Path lib : libs) {
                Path rtxt = lib.resolve("R.txt");
                Path manifest = lib.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
                Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                // Uses the first package= match in the manifest and skips the app's own package.
                if (!m.find() || m.group(1).equals(args[3])) continue;
                String p = m.group(1);
                Map<String, List<String>> types = new LinkedHashMap<>();
                int missing = 0;
                for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 3) continue;
                    // The library line supplies only the resource type and name; its own value is
                    // ignored.
                    String v = ids.get(f[1] + " " + f[2]);
                    if (v == null) { missing++; continue; }
                    String[] tv = v.split(" ", 2);
                    String decl = "int[]".equals(tv[0])
                            ? "public static final int[] " + f[2] + " = " + tv[1] + ";"
                            : "public static final int " + f[2] + " = " + tv[1] + ";";
                    // LinkedHashMap emits the nested classes in the order each resource type first
                    // appears.
                    types.computeIfAbsent(f[1], k -> new ArrayList<>()).add(decl);
                }
                StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
                for (Map.Entry<String, List<String>> e : types.entrySet()) {
                    sb.append("  public static final class ").append(e.getKey()).append(" {\n");
                    for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
                    sb.append("  }\n");
                }
                sb.append("}\n");
                // Dots in the package become directories, so a.b is written to OUT_DIR/a/b/R.java.
                Path out = Paths.get(args[2], p.replace('.', '/'), "R.java");
                Files.createDirectories(out.getParent());
                Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
                // Missing symbols are only reported and do not stop the run.
                if (missing > 0) System.out.println("GenLibR: " + p + ": " + missing + " symbols not in the table, left out");
            }
        }
    }
}
