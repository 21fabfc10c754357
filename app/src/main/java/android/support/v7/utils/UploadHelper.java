package android.support.v7.utils;

import android.support.v7.k5.OssHelper;

import com.ma.pretty.model.common.OssModuleType;

import java.io.IOException;

/**
 * Uploads a file and returns its URL; the uploader android.support.v7.k5.OssHelper does the work.
 */
public class UploadHelper {

    private static final UploadHelper INSTANCE = new UploadHelper();

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    public String upload(String path, OssModuleType type) throws IOException {
        return OssHelper.get().upload(path, type);
    }
}
