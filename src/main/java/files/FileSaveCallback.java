/*
 * Reports a file save's outcome: its path, or an error code and message.
 */
package files;

public interface FileSaveCallback {
    void onSaved(String path);

    void onError(String code, String message);
}
