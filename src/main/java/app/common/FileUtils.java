/*
 * Resolves content and file URIs to local File objects and provides small helpers for sharing
 * files. getPathFromUri picks a route from the document provider's authority, or else from the URI
 * scheme. It queries the external-storage, Downloads or media providers through getDataColumn for
 * a "_data" path, and copies Drive documents into external storage when no local path exists. The
 * remaining helpers strip file names down to letters and digits, build a share_images folder under
 * the app's files directory, and make time-based names.
 */
package app.common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.torlania.java.PhApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    /**
     * Created lazily by getInstance on first use. The constructor reads PhApplication.instance, so
     * the application must be initialized before that first call.
     */
    public static FileUtils instance;
    public final File filesDir = PhApplication.instance.getFilesDir();

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    public static String sanitizeFileName(String text) {
        String text2 = text.replace("+", "p");
        // "+" becomes "p" first so it survives the removal step. For example, "C++ code!" turns
        // into "Cppcode".
        Matcher matcher = Pattern.compile("[^a-zA-Z0-9]").matcher(text2);
        while (matcher.find()) {
            // Each non-alphanumeric character found is escaped with a backslash and removed
            // everywhere by replaceAll. The matcher still scans the earlier string, so later
            // matches of an already removed character replace nothing.
            text2 = text2.replaceAll(String.format("\\%s", matcher.group()), "");
        }
        return text2;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the "_data" column is requested. getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider does not return it.
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Returns the first row's value, or null when the query gives no cursor or no rows.
            // The cursor is closed on each path, and any failure is rethrown after closing.
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (cursor != null) {
                    cursor.close();
                }
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
    }

    public static File getPathFromUri(Context context, Uri uri) throws Exception {
        boolean isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri contentUri = null;
        String path = null;
        if (isDocumentUri) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                // A document id such as "primary:Download/a.pdf" maps to the external storage root
                // plus "Download/a.pdf". Ids for other volumes leave path null.
                if ("primary".equalsIgnoreCase(parts[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already carries a filesystem path after its 4-character prefix. An
                // "msf:" id carries a MediaStore row id, so "msf:42" is looked up as _id 42 in the
                // external files table.
                if (documentId.startsWith("raw:")) {
                    path = documentId.substring(4);
                } else if (documentId.startsWith("msf:")) {
                    path = getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?",
                            new String[]{documentId.substring(4)});
                } else {
                    // Other downloads document ids must be numeric, otherwise Long.parseLong throws
                    // NumberFormatException.
                    path = getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(documentId)), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                // The id looks like "image:17". The prefix picks the image, video or audio table,
                // and the number after the colon is the row id. Any other prefix leaves contentUri
                // null for the query.
                String type = parts[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = getDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            } else {
                String authority = uri.getAuthority();
                Objects.requireNonNull(authority);
                if (authority.equalsIgnoreCase("com.google.android.apps.docs.storage")) {
                    // Drive documents have no local path, so their content is copied to external storage
                    try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                        // available() only estimates the stream length. It is used solely to size
                        // the copy buffer, which is never smaller than 8192 bytes.
                        int size = inputStream != null ? inputStream.available() : 0;
                        if (Objects.equals(uri.getScheme(), "content")) {
                            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                                if (cursor != null && cursor.moveToFirst()) {
                                    // The file name prefers the provider's display name and falls
                                    // back to the last segment of the URI path.
                                    path = cursor.getString(cursor.getColumnIndex("_display_name"));
                                }
                            }
                        }
                        if (path == null) {
                            path = uri.getPath();
                            if (path != null) {
                                int lastSlash = path.lastIndexOf('/');
                                if (lastSlash != -1) {
                                    path = path.substring(lastSlash + 1);
                                }
                            }
                        }
                        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File file = new File(absolutePath, path);
                        String basePath = new File(absolutePath).getCanonicalPath();
                        // Canonical paths resolve ".." segments, so a name like "../x" lands
                        // outside the storage root and is rejected with SecurityException before
                        // anything is written.
                        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            throw new SecurityException("File name is outside the storage directory: " + path);
                        }
                        BufferedInputStream input = new BufferedInputStream(inputStream);
                        // Append is false, so an existing file with the same name is overwritten.
                        try (BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file, false))) {
                            byte[] buffer = new byte[Math.max(size, 8192)];
                            int read;
                            while ((read = input.read(buffer)) != -1) {
                                output.write(buffer, 0, read);
                            }
                            output.flush();
                        }
                        input.close();
                        return file;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // Plain content URIs use the "_data" column, and file URIs use their path. Any other
        // scheme, unmatched authority or failed lookup leaves path null, and new File(path) then
        // throws NullPointerException.
        return new File(path);
    }

    public static File getShareImageFile(Context context, String imagePath) {
        // The share_images folder is created on demand under the app's private files directory.
        // The returned file itself is not created.
        File sharedImageFile = new File(context.getFilesDir(), "share_images");
        if (!sharedImageFile.exists()) {
            sharedImageFile.mkdir();
        }
        return new File(sharedImageFile, imagePath);
    }

    public static String getUniqueName() {
        // Names are unique only across different milliseconds; two calls within the same
        // millisecond return the same name.
        return "share_" + System.currentTimeMillis();
    }
}
