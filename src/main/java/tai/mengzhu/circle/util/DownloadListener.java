package tai.mengzhu.circle.util;

/**
 * Outcome of an ImageDownloader download, delivered on the UI thread.
 */
public interface DownloadListener {
    /**
     * filePath is the saved file's path, which ImgDetailActivity shows to the user.
     */
    void onDownloaded(String filePath);

    void onDownloadFailed();
}
