/*
 * Prepares Android inputs for a plain JVM build. It wipes target/android/aars and unzips each AAR
 * there, copies the jars inside onto the class output folders, and collects manifest packages and
 * non-empty res folders from main AARs. It then runs aapt once over the app and library resources
 * and copies each app R into an R2. The order matters: aapt must run after the unzip loops,
 * because its -S folders and --extra-packages list come from them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec, generate-sources) as `java AndroidPrep.java BASEDIR TARGET PACKAGES`.
 * Unzips every AAR that Maven copied, puts its classes on the class path (target/classes, or
 * target/test-classes for test-only AARs), compiles all resources with Debian's aapt into one R per
 * package (plus a ButterKnife R2 beside each app R) and the resource APK that Robolectric loads.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        // Packages are colon-separated, so "a.b:c.d" gives two app packages; each needs an R.java
        // from aapt, or reading it for R2 throws.
        List<String> appPackages = Arrays.asList(args[2].split(":"));
        Path android = target.resolve("android"), aars = android.resolve("aars");
        // Clearing first keeps files from AARs that are no longer present out of this run, since
        // unzip only adds or overwrites.
        deleteTree(aars);
        Files.createDirectories(aars);

        Set<String> mainAars = names(android.resolve("aar-main"));
        Set<String> testAars = names(android.resolve("aar-test"));
        // An AAR found in both folders counts as main only, so its classes land in target/classes
        // and are not copied a second time.
        testAars.removeAll(mainAars);

        List<Path> resDirs = new ArrayList<>();
        // LinkedHashSet keeps the app packages first and drops a library package already listed,
        // so --extra-packages names each package once.
        Set<String> packages = new LinkedHashSet<>(appPackages);
        for (String aar : mainAars) {
            Path dir = unzip(android.resolve("aar-main").resolve(aar), aars.resolve(stem(aar)));
            extractClasses(dir, target.resolve("classes"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            Path res = dir.resolve("res");
            // A res folder with no entries is skipped; only folders holding at least one entry
            // become -S inputs.
            if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) {
                if (s.findAny().isPresent()) resDirs.add(res);
            }
        }
        for (String aar : testAars) {
            Path dir = unzip(android.resolve("aar-test").resolve(aar), aars.resolve(stem(aar)));
            extractClasses(dir, target.resolve("test-classes"));
        }
        // Sorting by path keeps the -S order the same from run to run.
        resDirs.sort(Comparator.comparing(Path::toString));

        Path gen = target.resolve("generated-sources").resolve("r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes aapt write R.java under package directories below -J, and -I resolves android:
        // references against the framework resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R2 is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        for (String pkg : appPackages) {
            Path r = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            // Only the outer class header is renamed, so R2 keeps the same nested classes and ids
            // as R.
            String text = Files.readString(r).replaceFirst("public final class R \\{", "public final class R2 {");
            Files.writeString(r.resolveSibling("R2.java"), text);
        }
    }

    static Set<String> names(Path dir) throws IOException {
        // A missing folder gives an empty set, meaning no AARs of that kind.
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /**
     * Drops the four-character ".aar" suffix; names() only returns names that end with it.
     */
    static String stem(String aar) { return aar.substring(0, aar.length() - 4); }

    static Path unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the destination, such as "../x", is
                // skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to;
    }

    static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Jar metadata and module descriptors are left out of the shared class folder;
                    // same-named classes from later jars overwrite earlier ones.
                    if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                    Path out = classes.resolve(n).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
