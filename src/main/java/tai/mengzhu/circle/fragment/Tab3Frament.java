/*
 * Every tool button stores its index in pendingTool and launches the media picker for one picture.
 * The result returns through the launcher, and openTool starts the editing screen that pendingTool
 * names, passing the first picked path. The jigsaw button skips the picker.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.misecai.tk.ioc.R;
import com.quexin.pickmedialib.entity.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import tai.mengzhu.circle.activty.JigsawModelActivity;
import tai.mengzhu.circle.activty.PsCropActivity;
import tai.mengzhu.circle.activty.PsFilterActivity;
import tai.mengzhu.circle.activty.PsGraffitiActivity;
import tai.mengzhu.circle.activty.PsRotateActivity;
import tai.mengzhu.circle.ad.AdFragment;

/**
 * Photo tools page: each tool opens on one picked picture; the jigsaw opens its template screen.
 */
public class Tab3Frament extends AdFragment {
    /**
     * An id's index in this array is the tool number that openTool switches on.
     */
    private final int[] toolIds = {R.id.tool_crop, R.id.tool_filter, R.id.tool_graffiti, R.id.tool_rotate, R.id.tool_mirror};
    /**
     * Set on each click and read when the picker result arrives; a second click before then
     * overwrites it.
     */
    private int pendingTool;
    /**
     * Registered in a field initializer, because a fragment must register result launchers before
     * it is created.
     */
    private final ActivityResultLauncher<MediaPickerParameter> picker = registerForActivityResult(new MediaPickerContract(), result -> {
        if (result.isSuccess()) {
            // Only the first picked item is used; a failed or cancelled pick opens nothing.
            openTool(result.getResultData().get(0).getPath());
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < toolIds.length; i++) {
            int tool = i;
            getView().findViewById(toolIds[i]).setOnClickListener(v -> {
                pendingTool = tool;
                picker.launch(new MediaPickerParameter().requirePicture());
            });
        }
        getView().findViewById(R.id.tool_jigsaw).setOnClickListener(v ->
                startActivity(new Intent(activity, JigsawModelActivity.class)));
    }

    private void openTool(String path) {
        switch (pendingTool) {
            case 0:
                PsCropActivity.Companion.start(activity, path);
                break;
            case 1:
                PsFilterActivity.Companion.start(activity, path);
                break;
            case 2:
                PsGraffitiActivity.companion.start(activity, path);
                break;
            case 3:
                PsRotateActivity.companion.start(activity, path, 0);
                break;
            // Index 4, the mirror button, opens the rotate screen in mode 1 instead of 0.
            default:
                PsRotateActivity.companion.start(activity, path, 1);
        }
    }
}
