// Build helper run by exec-maven-plugin at generate-sources (JDK source launcher, plain Java):
// copies the built sources, unpacks the AARs, runs Debian's aapt for the app's R and resources,
// writes each library's R and one view-binding class per layout, and compiles them into target/classes.
// Usage: java -cp <compile class path> tools/AndroidRes.java <basedir> <target> "<excluded source paths>"

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Every helper reads the static paths set at the start of main, so main's first three lines must
 * run before any other method.
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * base is the project directory and target the build output directory. android is
     * target/android, which holds the staged work: the stamp, the unpacked AARs, the app
     * resources, the ids, the framework extension, R.txt and resources.ap_.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        android = target.resolve("android");
        // With no third argument, the empty string splits into a set holding only "". That entry
        // equals no relative path and does not end in "/", so nothing is excluded.
        copySources(args.length > 2 ? args[2] : "");
        // view bindings are sources of the app (they may name stub views): written anew on every run
        bindings(manifestPackage(base.resolve("src/main/AndroidManifest.xml")), target.resolve("app-src"));
        // The pattern in aars picks every absolute path ending in .aar out of the two listing
        // files, so the listings may hold any other text around them.
        List<Path> mainAars = aars("aars-main.txt"), testAars = aars("aars-test.txt");
        // An AAR listed for both main and test is dropped from the test list, so it is unpacked
        // only into target/classes.
        testAars.removeAll(mainAars);
        // The work below is skipped when the hash matches. app-src and the bindings above are
        // rebuilt on every run anyway. The stamp is written only at the very end, so a run that
        // fails part way is redone in full next time.
        String stamp = stamp(mainAars, testAars);
        Path stampFile = android.resolve("stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
            System.out.println("AndroidRes: up to date");
            return;
        }
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        for (Path aar : mainAars) unpackClasses(aar, classes);
        for (Path aar : testAars) unpackClasses(aar, testClasses);
        List<Path> libs = new ArrayList<>();
        int n = 0;
        // The two-digit index keeps staged folders apart when two AARs share a file name, and
        // keeps their listing order. For example, the third AAR goes to aars/02-name.
        for (Path aar : mainAars) libs.add(stageAar(aar, String.format("%02d-", n++)));
        // Macro substitution must finish before writeIds and aapt read the library XML. It shares
        // one map across all libraries, so a macro defined in one AAR resolves in another.
        rewriteMacros(libs);
        Path appRes = stageAppRes();
        Path ids = writeIds(libs, appRes);
        Path ext = frameworkExt();
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        String pkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        // aapt takes the first match among -S folders, left to right. So app resources override
        // library ones, libraries override each other in staging order, and the ids folder comes
        // last. --auto-add-overlay lets later folders add resources the first lacks. -m makes
        // package folders under -J. The text symbols become android/R.txt, read just below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", ext.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString(), "-S", appRes.toString()));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        cmd.add("-S"); cmd.add(ids.toString());
        run(cmd);
        Map<String, String> symbols = readSymbols(android.resolve("R.txt"));
        List<Path> sources = new ArrayList<>();
        try (Stream<Path> s = Files.walk(gen)) { s.filter(p -> p.toString().endsWith(".java")).forEach(sources::add); }
        // The app's R comes from aapt. Library R classes are written separately, with the app's
        // final values.
        sources.addAll(libraryR(libs, symbols, gen, pkg));
        compile(sources, classes);
        // The properties file points at the manifest, the resource package built above and the app
        // package. It lives under test-classes, so only the test class path sees it.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + android.resolve("resources.ap_") + "\nandroid_custom_package=" + pkg + "\n");
        // The stamp is written last, once aapt and javac have both succeeded.
        Files.writeString(stampFile, stamp);
    }

    // ---- sources: src/main/java less the excluded paths, plus stubs/ ----
    static void copySources(String excludes) throws IOException {
        Path out = target.resolve("app-src");
        deleteTree(out);
        // Excludes are whitespace separated. An entry ending in "/" removes a whole folder prefix;
        // any other entry must equal a relative path. For example, "a/B.kt net/" skips a/B.kt and
        // everything under net/.
        Set<String> skip = new HashSet<>(Arrays.asList(excludes.trim().split("\\s+")));
        Path src = base.resolve("src/main/java");
        for (Path root : List.of(src, base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // Separators are normalised to "/", so excludes written with "/" also match on
                    // Windows.
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    // root is compared by reference with src, which works because both come from
                    // the same object. Excludes apply only to src/main/java, never to stubs/.
                    if (root == src && (skip.contains(rel) || skip.stream().anyMatch(e -> e.endsWith("/") && rel.startsWith(e)))) continue;
                    Path dest = out.resolve(rel);
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static List<Path> aars(String list) throws IOException {
        List<Path> out = new ArrayList<>();
        Path f = target.resolve(list);
        if (!Files.exists(f)) return out;
        // Only paths that start with "/" are matched. A missing list file gives an empty list.
        Matcher m = Pattern.compile("(/\\S+\\.aar)").matcher(Files.readString(f));
        while (m.find()) out.add(Paths.get(m.group(1)));
        return out;
    }

    /**
     * Only file paths, sizes and modification times are hashed, not contents. Including tools/ and
     * pom.xml means editing this helper or the build file forces a full run.
     */
    static String stamp(List<Path> mainAars, List<Path> testAars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((mainAars + "|" + testAars).getBytes(StandardCharsets.UTF_8));
        for (String dir : List.of("src/main/res", "src/main/AndroidManifest.xml", "src/main/assets", "pom.xml", "tools")) {
            Path p = base.resolve(dir);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Files are sorted because Files.walk gives no fixed order, and the digest must be
                // the same across runs.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    // ---- AARs ----
    static void unpackClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            if (c.isDirectory() || cn.endsWith("module-info.class") || cn.startsWith("META-INF/MANIFEST")) continue;
                            Path out = dest.resolve(cn);
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only res/, AndroidManifest.xml and R.txt are kept. The folder is deleted first, so
     * Files.copy without REPLACE_EXISTING never meets an old file.
     */
    static Path stageAar(Path aar, String prefix) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aars").resolve(prefix + name);
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                Path out = dir.resolve(n);
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
            }
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                // Paths are collected into a list before any rewriting, because rewriteForAaptV1
                // writes new sibling files that an open walk could otherwise pick up.
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())::iterator)
                    rewriteForAaptV1(f);
            }
        }
        return dir;
    }

    /**
     * Only values folders get the tag rewrites. <id name="x"> becomes an id <item>. A percentage
     * dimen such as <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
     * name="w">50%</item>. format is dropped from <attr> tags whose name starts with android:,
     * whichever order the two attributes appear in.
     */
    static void rewriteForAaptV1(Path f) throws IOException {
        String s = Files.readString(f), o = s;
        String folder = f.getParent().getFileName().toString();
        if (folder.startsWith("values")) {
            s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replaceAll("</id>", "</item>");
            s = s.replaceAll("<dimen(\\s+name=\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            s = s.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                    .replaceAll("<attr (name=\"android:[^\"]+\") format=\"[^\"]*\"", "<attr $1");
        }
        // type is the folder name without qualifiers, so drawable-v24 gives drawable, and it
        // becomes the type of the reference written back.
        String type = folder.split("-")[0], stem = f.getFileName().toString().replaceAll("\\.xml$", "");
        // inline <aapt:attr> resources (innermost first) go to sibling files, referenced by name
        for (int n = 0, close; (close = s.indexOf("</aapt:attr>")) >= 0; n++) {
            // Taking the first closing tag and the nearest opening tag before it always pairs the
            // innermost block. n numbers the files, so the first block of drawable/ic.xml becomes
            // ic__aapt_0.xml and is referenced as @drawable/ic__aapt_0.
            int open = s.lastIndexOf("<aapt:attr", close), openEnd = s.indexOf('>', open);
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(s.substring(open, openEnd));
            name.find();
            String file = stem + "__aapt_" + n, inner = s.substring(openEnd + 1, close).trim();
            // The android namespace was declared only on the outer document, so the extracted root
            // gets its own declaration.
            if (!inner.contains("xmlns:android")) inner = inner.replaceFirst("^<([\\w.:-]+)", "<$1 xmlns:android=\"" + ANDROID_NS + "\"");
            Files.writeString(f.resolveSibling(file + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inner);
            // Walks back from the '<' before <aapt:attr, skipping closing tags and comments. The
            // nearest remaining tag is taken as the element that owned the block.
            int start = s.lastIndexOf('<', open - 1);
            while (start > 0 && (s.startsWith("</", start) || s.startsWith("<!--", start))) start = s.lastIndexOf('<', start - 1);
            // The new attribute goes before '>' or before '/>' of that start tag. The <aapt:attr>
            // block is cut out, and whatever lay between the start tag and the block is kept.
            int tagEnd = s.indexOf('>', start);
            if (s.charAt(tagEnd - 1) == '/') tagEnd--;
            s = s.substring(0, tagEnd) + " " + name.group(1) + "=\"@" + type + "/" + file + "\"" + s.substring(tagEnd, open)
                    + s.substring(close + "</aapt:attr>".length());
        }
        // The file is written only when a rewrite changed it.
        if (!s.equals(o)) Files.writeString(f, s);
    }

    static void rewriteMacros(List<Path> libs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        List<Path> files = new ArrayList<>();
        for (Path lib : libs) {
            if (!Files.isDirectory(lib.resolve("res"))) continue;
            try (Stream<Path> s = Files.walk(lib.resolve("res"))) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
        for (Path f : files) {
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(f, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([\\w.]+)");
        for (Path f : files) {
            String s = Files.readString(f);
            // Up to five rounds resolve macros whose values are themselves macro references. An
            // unknown name is left in place as the original text. quoteReplacement keeps any '$'
            // or '\' in a value literal.
            if (!s.contains("@macro/")) continue;
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = ref.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
            Files.writeString(f, s);
        }
    }

    // ---- app resources: res/navigation is staged as xml plus an alias (aapt v1 has no navigation folder) ----
    static Path stageAppRes() throws IOException {
        Path src = base.resolve("src/main/res"), out = android.resolve("app/res");
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        StringBuilder aliases = new StringBuilder();
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path rel = src.relativize(p);
                    Path dest = out.resolve(rel);
                    if (rel.getName(0).toString().equals("navigation")) {
                        String stem = p.getFileName().toString().replaceAll("\\.xml$", "");
                        dest = out.resolve("xml/navigation__" + stem + ".xml");
                        aliases.append("  <item type=\"navigation\" name=\"").append(stem).append("\">@xml/navigation__").append(stem).append("</item>\n");
                    }
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (aliases.length() > 0) Files.writeString(out.resolve("values/navigation__aliases.xml"), "<resources>\n" + aliases + "</resources>\n");
        return out;
    }

    /**
     * Every @+id/ name found in non-values XML of the app and all staged libraries is declared as
     * an id item in a separate resource folder. The TreeSet removes duplicates and gives a sorted,
     * stable file.
     */
    static Path writeIds(List<Path> libs, Path appRes) throws IOException {
        Set<String> names = new TreeSet<>();
        Pattern id = Pattern.compile("@\\+id/([\\w.]+)");
        List<Path> roots = new ArrayList<>(List.of(appRes));
        for (Path lib : libs) roots.add(lib.resolve("res"));
        for (Path r : roots) {
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml") && !p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                    Matcher m = id.matcher(Files.readString(f));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        Path out = android.resolve("ids/res");
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        StringBuilder b = new StringBuilder("<resources>\n");
        for (String n : names) b.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.writeString(out.resolve("values/ids.xml"), b.append("</resources>\n").toString());
        return out;
    }

    // ---- framework resources newer than framework-res.apk (API 29), with android-all's real ids ----
    static Path frameworkExt() throws Exception {
        Path apk = android.resolve("android-ext.apk");
        Set<String> have = new HashSet<>();
        // Matches lines of aapt's resource dump such as "android:attr/foo:" and stores them as
        // "attr/foo".
        Matcher m = Pattern.compile("android:(\\w+)/([\\w.]+):").matcher(output(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (m.find()) have.add(m.group(1) + "/" + m.group(2));
        StringBuilder b = new StringBuilder("<resources>\n");
        int count = 0;
        for (String type : List.of("attr", "bool", "color", "dimen", "id", "integer", "string")) {
            Class<?> c = Class.forName("android.R$" + type);
            Map<Integer, Integer> blocks = new HashMap<>();
            List<java.lang.reflect.Field> fields = new ArrayList<>();
            for (java.lang.reflect.Field f : c.getFields()) {
                if (f.getType() != int.class) continue;
                int v = f.getInt(null);
                // The top 16 bits of a resource id hold its package and type bytes. Fields are
                // counted per such block.
                blocks.merge(v >>> 16, 1, Integer::sum);
                if (!have.contains(type + "/" + f.getName())) fields.add(f);
            }
            // The block most fields of this type share is taken as the type's own block, and
            // fields outside it are skipped below. A type class with no int field would leave the
            // map empty, and Collections.max throws on an empty collection.
            int block = Collections.max(blocks.entrySet(), Map.Entry.comparingByValue()).getKey();
            for (java.lang.reflect.Field f : fields) {
                int v = f.getInt(null);
                if (v >>> 16 != block) continue;
                String n = f.getName();
                // Only the name and the pinned id are used. The values are placeholders: false,
                // opaque black, 0dp, 0 and the empty string.
                switch (type) {
                    case "attr": b.append("  <attr name=\"").append(n).append("\"/>\n"); break;
                    case "bool": b.append("  <bool name=\"").append(n).append("\">false</bool>\n"); break;
                    case "color": b.append("  <color name=\"").append(n).append("\">#ff000000</color>\n"); break;
                    case "dimen": b.append("  <dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
                    case "id": b.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n"); break;
                    case "integer": b.append("  <integer name=\"").append(n).append("\">0</integer>\n"); break;
                    default: b.append("  <string name=\"").append(n).append("\"></string>\n");
                }
                // The id is written as eight hex digits, so the <public> entry keeps the exact
                // value read from android.R.
                b.append("  <public type=\"").append(type).append("\" name=\"").append(n)
                        .append("\" id=\"0x").append(String.format("%08x", v)).append("\"/>\n");
                count++;
            }
        }
        Path dir = android.resolve("ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), b.append("</resources>\n").toString());
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // -x builds the package with extending (non-application) ids, so the pinned ids from the
        // framework's own range can be used.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("AndroidRes: " + count + " framework resources added in android-ext.apk");
        return apk;
    }

    // ---- R classes ----
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // Each R.txt line is split into at most four parts: the Java type, the resource type, the
        // name and the value. The limit keeps an array value whole. For example, "int[] styleable
        // Foo { 0x1, 0x2 }" is stored under "styleable Foo" as "int[]|{ 0x1, 0x2 }". Lines with
        // fewer parts are ignored.
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[1] + " " + p[2], p[0] + "|" + p[3]);
        }
        return out;
    }

    /**
     * Each library that has both R.txt and a manifest adds the keys of its own R.txt that the
     * app's symbols also hold. These are grouped by package, so two AARs with one package share
     * one R. The app's own package is skipped because aapt already wrote it. Values always come
     * from the app's symbols, so library code and the app see the same ids.
     */
    static List<Path> libraryR(List<Path> libs, Map<String, String> symbols, Path gen, String appPkg) throws IOException {
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            String pkg = manifestPackage(manifest);
            if (pkg.equals(appPkg)) continue;
            Set<String> keys = byPkg.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4 && symbols.containsKey(p[1] + " " + p[2])) keys.add(p[1] + " " + p[2]);
            }
        }
        List<Path> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] k = key.split(" "), v = symbols.get(key).split("\\|", 2);
                // Array values are re-braced without inner spaces: "{ 0x1, 0x2 }" becomes "{0x1,
                // 0x2}", a valid Java array initializer.
                String value = v[0].equals("int[]") ? "{" + v[1].replaceAll("[{}]", "").trim() + "}" : v[1];
                types.computeIfAbsent(k[0], t -> new StringBuilder()).append("    public static final ").append(v[0])
                        .append(' ').append(k[1]).append(" = ").append(value).append(";\n");
            }
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            types.forEach((t, body) -> b.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.append("}\n").toString());
            out.add(f);
        }
        return out;
    }

    // ---- view bindings: one class per layout, as Android's build makes them ----
    static List<Path> bindings(String pkg, Path gen) throws Exception {
        List<Path> out = new ArrayList<>();
        Path layouts = base.resolve("src/main/res/layout");
        if (!Files.isDirectory(layouts)) return out;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        try (Stream<Path> s = Files.list(layouts)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")).sorted()::iterator) {
                String layout = f.getFileName().toString().replaceAll("\\.xml$", "");
                String cls = pascal(layout) + "Binding";
                Element root = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                List<String[]> views = new ArrayList<>(); // field, type, id, included binding or null
                collect(root, views);
                // A merge root is not a view, so rootView is typed as View. Such a layout is
                // always inflated straight into parent, because LayoutInflater needs a parent and
                // attachToRoot set to true for a merge root.
                boolean merge = root.getTagName().equals("merge");
                String rootType = merge ? "android.view.View" : viewClass(root.getTagName());
                StringBuilder b = new StringBuilder("package " + pkg + ".databinding;\n\n");
                b.append("public final class ").append(cls).append(" {\n");
                b.append("  private final ").append(rootType).append(" rootView;\n");
                StringBuilder params = new StringBuilder(rootType + " rootView"), assigns = new StringBuilder("    this.rootView = rootView;\n"),
                        finds = new StringBuilder(), args = new StringBuilder("(" + rootType + ") rootView");
                for (String[] v : views) {
                    b.append("  public final ").append(v[1]).append(' ').append(v[0]).append(";\n");
                    params.append(", ").append(v[1]).append(' ').append(v[0]);
                    assigns.append("    this.").append(v[0]).append(" = ").append(v[0]).append(";\n");
                    String local = "_" + v[0];
                    // bind looks up each id under the root. A missing id throws a
                    // NullPointerException naming it, so every view with an id is required in
                    // every configuration.
                    finds.append("    android.view.View ").append(local).append(" = rootView.findViewById(").append(pkg).append(".R.id.").append(v[2]).append(");\n");
                    finds.append("    if (").append(local).append(" == null) throw new NullPointerException(\"Missing required view with ID: ").append(v[2]).append("\");\n");
                    // An included layout is bound through its own Binding's bind on the found
                    // view; any other view is cast to its class.
                    args.append(", ").append(v[3] != null ? v[1] + ".bind(" + local + ")" : "(" + v[1] + ") " + local);
                }
                b.append("\n  public ").append(cls).append('(').append(params).append(") {\n").append(assigns).append("  }\n\n");
                b.append("  public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
                b.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n");
                b.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n");
                // In the non-merge case the layout is inflated unattached and added afterwards
                // only when asked. inflate(inflater) passes a null parent and false, so addView is
                // never reached from it.
                if (merge) b.append("    android.view.View root = inflater.inflate(").append(pkg).append(".R.layout.").append(layout).append(", parent, true);\n");
                else b.append("    android.view.View root = inflater.inflate(").append(pkg).append(".R.layout.").append(layout).append(", parent, false);\n")
                        .append("    if (attachToParent) parent.addView(root);\n");
                b.append("    return bind(root);\n  }\n\n");
                b.append("  public static ").append(cls).append(" bind(android.view.View rootView) {\n").append(finds)
                        .append("    return new ").append(cls).append('(').append(args).append(");\n  }\n}\n");
                Path file = gen.resolve(pkg.replace('.', '/') + "/databinding/" + cls + ".java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, b.toString());
                out.add(file);
            }
        }
        return out;
    }

    /**
     * Walks depth first in document order. Fragments are skipped, and an element without an id
     * adds nothing, though its children are still visited. An include with an id becomes a field
     * of the included layout's binding type. For example, an include with id toolbar_box and
     * layout app_toolbar gives {"toolbarBox", "AppToolbarBinding", "toolbar_box", "app_toolbar"}.
     */
    static void collect(Element e, List<String[]> views) {
        String id = e.getAttributeNS(ANDROID_NS, "id");
        String tag = e.getTagName();
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.substring(id.indexOf('/') + 1);
            if (tag.equals("include")) {
                String inc = e.getAttribute("layout").replace("@layout/", "");
                views.add(new String[]{camel(name), pascal(inc) + "Binding", name, inc});
            } else if (!tag.equals("fragment")) {
                views.add(new String[]{camel(name), viewClass(tag), name, null});
            }
        }
        // Children of an include are not walked, since its views belong to the included layout's
        // binding.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && !tag.equals("include")) collect((Element) c, views);
    }

    /**
     * A tag with a dot is already a full class name. View, ViewGroup, ViewStub, SurfaceView,
     * TextureView and WebView are mapped by hand, and every other tag is taken to be in
     * android.widget.
     */
    static String viewClass(String tag) {
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    /**
     * For example, "activity_main" gives "ActivityMain".
     */
    static String pascal(String s) { String c = camel(s); return Character.toUpperCase(c.charAt(0)) + c.substring(1); }

    /**
     * Each '_' and '.' is dropped and the next character upper-cased, but leading ones only drop.
     * So "_user_name" gives "userName" and "login.btn" gives "loginBtn".
     */
    static String camel(String s) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : s.toCharArray()) {
            if (ch == '_' || ch == '.') { up = b.length() > 0; continue; }
            b.append(up ? Character.toUpperCase(ch) : ch);
            up = false;
        }
        return b.toString();
    }

    // ---- helpers ----
    static void compile(List<Path> sources, Path classes) throws IOException {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StringWriter log = new StringWriter();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            String cp = System.getProperty("java.class.path") + File.pathSeparator + classes;
            boolean ok = javac.getTask(log, fm, null, List.of("-nowarn", "-proc:none", "-d", classes.toString(), "-classpath", cp, "--release", "17"),
                    null, fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) throw new IllegalStateException("R / binding compile failed:\n" + log);
        }
    }

    /**
     * Takes the first package="..." anywhere in the file and returns the empty string when there
     * is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /**
     * stderr is merged into the output and the exit code is ignored. The output is read to the end
     * before waitFor, so a full pipe cannot block the child.
     */
    static String output(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /**
     * Blank lines and lines starting with "ResourceType W" are hidden. A nonzero exit throws with
     * only the first two words of the command, such as "failed: aapt package".
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.startsWith("ResourceType W") && !l.isBlank()).collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    /**
     * Paths are deleted deepest first, so every folder is empty when it is removed. A missing path
     * is left alone.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
