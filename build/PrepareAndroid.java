/*
 * Turns the library archives of an Android app into classes, generated resource code and a
 * resource package for a JVM build and test run. The main method first converts the support
 * archives, then works through every archive in the aar folder: it unpacks each one, copies its
 * jars into a class output folder, and adds its resource folder and package name to one aapt
 * command line. After aapt succeeds it writes the test configuration file. The conversion must
 * finish before the aar folder is listed, since its output archives land there.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by the pom through Ant): turns the AARs that Maven copied into target/ into what
 * javac, kotlinc and Robolectric can use.
 * 1. Jetifier rewrites the android.support AARs (target/aar-support) to androidx (target/aar).
 * 2. Each AAR is unpacked; its classes.jar and libs/*.jar go into target/classes
 *    (androidx.test into target/test-classes), its res stays for aapt.
 * 3. Debian's aapt makes R.java for the app and every AAR package, and target/resources.ap_.
 * 4. Robolectric's test_config.properties points at the manifest and the .ap_.
 * Arguments: project folder, target folder, folder that receives the generated R.java files.
 */
public class PrepareAndroid {
    /**
     * Passed to aapt with -I, so the app's and the libraries' references to platform resources can
     * be resolved.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Takes the first package attribute in a manifest, which is then used as the library's R
     * package.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches a self-closing id declaration, with optional whitespace before "/>", and captures
     * the name for fixIds.
     */
    static final Pattern BARE_ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");

    public static void main(String[] args) throws Exception {
        // The arguments are positional and not checked, so fewer than three throws
        // ArrayIndexOutOfBoundsException.
        Path project = Path.of(args[0]), target = Path.of(args[1]), gen = Path.of(args[2]);
        Path aars = target.resolve("aar"), support = target.resolve("aar-support");
        jetify(support, aars);

        // The app's own manifest and resources come first, with the framework included. -m writes
        // each R.java into package folders under the -J folder.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", project.resolve("src/main/res").toString()));
        Path assets = project.resolve("src/main/assets");
        // Assets are optional and are only passed when the folder exists.
        if (Files.isDirectory(assets)) {
            aapt.addAll(List.of("-A", assets.toString()));
        }
        List<String> packages = new ArrayList<>();
        for (Path aar : list(aars, ".aar")) {
            // The unpack folder is the archive's name without ".aar". For example
            // "androidx.test.runner.aar" unpacks to "androidx.test.runner", and because that name
            // starts with "androidx.test." its jars go to test-classes.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            // unzip closes the stream, since closing the ZipInputStream closes the stream it
            // wraps.
            unzip(Files.newInputStream(aar), dir);
            Path classes = target.resolve(name.startsWith("androidx.test.") ? "test-classes" : "classes");
            // classes.jar is copied first and libs jars follow in sorted order. A later entry with
            // the same name overwrites an earlier one.
            for (Path jar : jars(dir)) {
                unzip(Files.newInputStream(jar), classes);
            }
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is skipped, so aapt never gets an
            // empty -S folder.
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixIds(res);
                aapt.addAll(List.of("-S", res.toString()));
                // The manifest is read only for archives that have resources. If it is missing,
                // readString throws and the build stops.
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // Archives that share a package add it once, so aapt generates each R.java only
                // once. The order follows the sorted archive names.
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
        }
        Path ap = target.resolve("resources.ap_");
        aapt.addAll(List.of("--extra-packages", String.join(":", packages), "-J", gen.toString(),
                "-F", ap.toString()));
        // inheritIO sends aapt's output to the build log. Any nonzero exit code stops the build
        // before the config file is written.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // The file is placed under test-classes, so it sits on the test classpath at this resource
        // path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets path is written even when the folder does not exist.
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_merged_assets=" + assets
                + "\nandroid_resource_apk=" + ap
                + "\nandroid_custom_package=com.dravoro.partner\n");
    }

    /**
     * One mapping is made per archive, and each output gets the same file name in the target
     * folder. With no input archives the processor is never created.
     */
    static void jetify(Path from, Path to) throws IOException {
        List<Path> inputs = list(from, ".aar");
        if (inputs.isEmpty()) {
            return;
        }
        Set<FileMapping> mappings = new HashSet<>();
        for (Path aar : inputs) {
            mappings.add(new FileMapping(aar.toFile(), to.resolve(aar.getFileName()).toFile()));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(mappings, true, false);
    }

    /** aapt 1 knows only the older form of an id declaration. */
    static void fixIds(Path res) throws IOException {
        // Files.walk visits every file below res. Only .xml files whose folder name starts with
        // "values" (values, values-v21 and so on) are edited.
        try (Stream<Path> files = Files.walk(res)) {
            for (Path xml : files.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(xml);
                // For example, `<id name="foo" />` becomes `<item type="id" name="foo"/>`.
                String fixed = BARE_ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // A file is written back only when a replacement happened, so files without a
                // change are left as they are.
                if (!fixed.equals(text)) {
                    Files.writeString(xml, fixed);
                }
            }
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        // A missing libs folder adds nothing, because list returns an empty list for anything that
        // is not a folder.
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        return jars;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            // The suffix is checked against the whole path string. Sorting gives the same order on
            // every run, which decides the overwrite order in unzip.
            return files.filter(f -> f.toString().endsWith(suffix)).sorted().toList();
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            // Returns true as soon as any regular file is found at any depth.
            return files.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in, StandardCharsets.UTF_8)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Each entry name is resolved against dest and normalized. An entry that ends up
                // outside dest, such as "../x", fails the startsWith test and is skipped.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest) || e.isDirectory()) {
                    continue;
                }
                // Folders come from each file's parent, so directory entries need no handling of
                // their own. Existing files are replaced.
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
