/*
 * Reads a named file from the app's assets into one string, returning whatever was read so far if
 * opening or reading fails.
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetUtils {
    public static String readAssetFile(String name) {
        /**将Assets中的资源文件读取为字符串*/
        StringBuffer inputString = new StringBuffer();
        // Closing the buffered reader also closes the asset stream under it.
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(name)))) {
            String line = "";
            // readLine drops line endings, so the lines are joined with no separator between them.
            while ((line = bufReader.readLine()) != null)
                inputString.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputString.toString();
    }
}
