/*
 * Loads color palettes from a bundled SQLite database. openDatabase copies the data.db asset into
 * the app's database folder the first time, then opens the copy; later calls find the file and
 * open it directly. loadPalettes reads every row of the palette table into a list of models
 * holding the title and colors columns as strings, then closes the cursor and the database.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.YanSeModel;

public class ColorRepository
{
    public static List<YanSeModel> loadPalettes() {
        ColorRepository repository = new ColorRepository();
        Context applicationContext = App.getContext();
        SQLiteDatabase openDatabase = repository.openDatabase(applicationContext);
        String paletteSection = "select * from palette ";
        Cursor cursor = openDatabase.rawQuery(paletteSection, null);
        List<YanSeModel> templates = new ArrayList<>();
        // moveToFirst is false for an empty table, so no rows are read and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                YanSeModel template = new YanSeModel();
                template.title = cursor.getString(cursor.getColumnIndex("title"));
                template.colors = cursor.getString(cursor.getColumnIndex("colors"));
                templates.add(template);
            }
            while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (openDatabase.isOpen() || openDatabase != null) {
            openDatabase.close();
        }
        return templates;
    }

    public SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase mSQLiteDatabase = null;
        String databaseFilename = context.getDatabasePath("data.db").getPath();
        File dir = new File(databaseFilename);
        if (dir.exists()) {
            Log.i("test", "存在数据库");
            mSQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dir, null);
        }else {

            String pathStr = dir.getParent();
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir creates only the last folder level; its result is logged but not checked.
            boolean success = pathFile.mkdir();
            Log.i("test", success ? "创建成功" : "创建失败");
            InputStream stream = null;
            FileOutputStream fos = null;
            try {
                stream = context.getAssets().open("data.db");
                Log.i("test", "" + stream);
                fos = new FileOutputStream(dir);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read reports the end of the asset.
                while ((count = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                stream.close();

                // 打开数据库 读取数据
                mSQLiteDatabase = openDatabase(context);
            } catch (IOException e) {
                e.printStackTrace();
                // Both streams are closed and a partly written copy is removed, so the next call copies again.
                CloseUtils.closeIOQuietly(stream, fos);
                dir.delete();
                return null;
            }
        }
        return mSQLiteDatabase;
    }
}
