/*
 * Callbacks for the three outcomes of a runtime permission request.
 */
package ocean.allmovie.downloader.oceanadaptersads;

public interface oceanPermissionResult {
    void permissionGranted();
    void permissionDenied();
    void permissionForeverDenied();

}
