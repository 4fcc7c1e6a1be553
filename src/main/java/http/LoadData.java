/*
 * Gives a T for an id: cached JSON is read first, and only on a miss is loadServer asked, with any
 * result handed to saveLocal. Subclasses supply getKey, which names the cache file, and paserJson,
 * which turns the text into T; no JSON means a null result.
 */
package http;

import com.velteto.Tools.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

public abstract class LoadData<T> {

    public T load(String id) {

        String json = loadLocal(id);
        if (json == null) {
            json = loadServer(id);
            if (json != null)
                saveLocal(json, id);
        }
        return json != null ? paserJson(json) : null;
    }

    private void saveLocal(String json, String id) {

    }

    private String loadServer(String id) {

        return null;
    }

    private String loadLocal(String id) {
        File dir = FileUtils.getCacheDir();
        // Key "news" and id "7" give the file news_7 in the cache directory.
        File file = new File(dir, getKey() + "_" + id);
        try (FileReader fr = new FileReader(file);
             BufferedReader br = new BufferedReader(fr)) {
            // first line of the cache file holds the expiry time in milliseconds
            long outOfDate = Long.parseLong(br.readLine());
            if (System.currentTimeMillis() <= outOfDate) {
                StringWriter sw = new StringWriter();
                for (; ; ) {
                    String line = br.readLine();
                    if (line == null)
                        break;
                    // Lines are joined with no separator, so line breaks in the cached JSON are
                    // dropped.
                    sw.write(line);
                }
                return sw.toString();
            }
        } catch (Exception e) {
            // A missing file or a bad expiry line ends here with null, the same result as an
            // expired file.
            e.printStackTrace();
        }
        return null;
    }

    public abstract String getKey();

    public abstract T paserJson(String json);
}
