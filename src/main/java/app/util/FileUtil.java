/*
 * Handles the downloaded content on disk: getFolderName derives the folder a zip unpacks to, unzip
 * writes the entries there, and readLines reads a name list such as name_img.txt. Both file
 * methods log an IOException and return instead of throwing.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Files of the downloaded content: folder names, unzipping and name lists. */
public class FileUtil {

    private static volatile FileUtil instance;

    private FileUtil() {}

    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /** The zip's name without its extension: "anim_a.zip" gives "anim_a". */
    public String getFolderName(String zipName) {
        if (zipName == null) return "";
        int dot = zipName.lastIndexOf('.');
        // dot > 0 keeps whole a name whose only dot comes first: ".zip" stays ".zip" rather than
        // becoming empty.
        return dot > 0 ? zipName.substring(0, dot) : zipName;
    }

    /** Unpacks the zip into the folder. */
    public void unzip(File zip, File folder) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Entry names are paths relative to folder: "img/a.png" becomes folder/img/a.png.
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // The parent folder may not exist yet, since a file entry can come before its
                // folder's entry.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // zip.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // An error stops the unpacking; files already written stay in place.
            CrashLogger.getInstance().logMessage("Unzip failed: " + zip + " " + e);
        }
    }

    /** The file's non-blank lines, trimmed (name_img.txt: one frame name a line). */
    public List<String> readLines(Context context, File file) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // A line of only spaces is skipped, and "  a.png " is kept as "a.png".
                if (!line.trim().isEmpty()) lines.add(line.trim());
            }
        } catch (IOException e) {
            CrashLogger.getInstance().logMessage("Read failed: " + file + " " + e);
        }
        // Never null: empty for a file that cannot be opened, partial after a read error.
        return lines;
    }
}
