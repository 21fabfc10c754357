package android.support.v7.z4;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * The progress and the outcome of one upload of the uploader (android.support.v7.k5.OssHelper). The calls
 * come on the uploader's worker thread.
 */
public abstract class OssUploadCallback implements OSSProgressCallback<PutObjectRequest>,
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    @Override
    public abstract void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    @Override
    public abstract void onSuccess(PutObjectRequest request, PutObjectResult result);

    @Override
    public abstract void onFailure(PutObjectRequest request, ClientException clientException,
                                   ServiceException serviceException);
}
