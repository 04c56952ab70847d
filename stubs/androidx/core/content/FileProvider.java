/*
 * Stand-in for androidx.core's FileProvider (androidx is not served here): a ContentProvider that
 * serves files under external storage read-only through content URIs of its authority.
 * getPathStrategy(Context, authority) gives the PathStrategy that maps a file to such a URI.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String ROOT_NAME = "external";

    public static PathStrategy getPathStrategy(Context context, String authority) {
        // Every authority gets the external storage directory as its one root, unlike androidx,
        // which builds the roots from the paths XML declared for the provider.
        return new PathStrategy(authority, Environment.getExternalStorageDirectory());
    }

    public static class PathStrategy {
        private final String authority;
        private final File root;

        PathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        /** The content URI of a file under the root; IllegalArgumentException for one outside. */
        public Uri getUriForFile(File file) {
            String rootPath;
            String path;
            try {
                rootPath = root.getCanonicalPath();
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve " + file, e);
            }
            if (!path.startsWith(rootPath + "/"))
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath(ROOT_NAME).appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/"))
                    .build();
        }

        File fileOf(Uri uri) throws FileNotFoundException {
            String encoded = uri.getEncodedPath();
            String prefix = "/" + ROOT_NAME + "/";
            if (encoded == null || !encoded.startsWith(prefix))
                throw new FileNotFoundException("No file for " + uri);
            return new File(root, Uri.decode(encoded.substring(prefix.length())));
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = getPathStrategy(getContext(), uri.getAuthority()).fileOf(uri);
        // The mode argument is ignored and the file is always opened read-only; androidx converts
        // the mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The type is fixed here, whereas androidx derives it from the file extension.
        return "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, where androidx returns a cursor with the name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here, whereas androidx deletes the file.
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
