/*
 * Builds a Retrofit 1 client for the upload endpoints. getAPIService reads the server address from
 * YqConstants, attaches an interceptor that adds a platform header and an app-version header to
 * every request, and returns a FileApi proxy. Callers then invoke one FileApi method with the user
 * token and a body. The outcome arrives asynchronously through the supplied Callback, as a
 * ReturnVo wrapping a list of strings.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.yiqi.entity.UploadImgBean;
import com.mivara.app.yiqi.utils.VersionUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.mime.MultipartTypedOutput;

/**
 * 文件上传接口（图片、语音、视频）。服务器为网络设置里的上传服务器（UPLOADIAMGE，未设置时同 SERVER），
 * 每次调用按当前设置新建，返回上传后的文件路径列表。
 */
public class YqApiFileClient {

    /**
     * Each method returns void; Retrofit runs the POST and reports success or failure only through
     * the Callback.
     */
    public interface FileApi {

        @POST("/NewSysUpload/uploadImages.html")
        void uploadImage(@Header("token") String token, @Body MultipartTypedOutput files, Callback<ReturnVo<List<String>>> callback);

        @POST("/NewSysUpload/uploadImgFiles.html")
        void uploadImageFile(@Header("token") String token, @Body MultipartTypedOutput files, Callback<ReturnVo<List<String>>> callback);

        /**
         * Unlike its siblings, this endpoint posts an UploadImgBean rather than multipart parts,
         * so the body goes through the adapter's converter.
         */
        @POST("/NewSysUpload/uploadImgName.html")
        void uploadImageName(@Header("token") String token, @Body UploadImgBean bean, Callback<ReturnVo<List<String>>> callback);

        @POST("/NewSysUpload/uploadAudio.html")
        void uploadAudio(@Header("token") String token, @Body MultipartTypedOutput files, Callback<ReturnVo<List<String>>> callback);

        @POST("/NewSysUpload/uploadVideo.html")
        void uploadVideo(@Header("token") String token, @Body MultipartTypedOutput files, Callback<ReturnVo<List<String>>> callback);
    }

    /**
     * The token header is not added here; callers pass it on each FileApi call, and the
     * interceptor adds only the two fixed headers.
     */
    public static FileApi getAPIService() {
        return new RestAdapter.Builder()
                .setEndpoint(YqConstants.getUploadServer())
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade requestFacade) {
                        requestFacade.addHeader("appSource", "android");
                        // The interceptor runs once per request, so VersionUtil.getAppVersion() is
                        // called on every request, not once per client.
                        requestFacade.addHeader("appVersion", VersionUtil.getAppVersion());
                    }
                })
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(FileApi.class);
    }
}
