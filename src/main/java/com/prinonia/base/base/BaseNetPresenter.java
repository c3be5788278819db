/*
 * Extends the presenter with RxJava request handling. Each subscribed request runs through the
 * shared scheduler transformer, and its observer is collected in one CompositeDisposable that is
 * disposed when the presenter detaches. It also builds multipart upload parts for audio, image and
 * video files, all under the form field httpPostFile.
 */
package com.prinonia.base.base;

import com.prinonia.base.net.BaseObserver;

import app.base.FinishableView;
import app.network.SchedulerTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseNetPresenter<T extends FinishableView> extends BasePresenter<T> {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 添加 {@link Disposable} 用于清除订阅
     *
     * @param disposable 订阅结果
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 订阅并接收请求结果
     *
     * @param observable 网络请求对象
     * @param observer   观察者
     */
    public void subscribe(Observable observable, BaseObserver observer) {

        observable.compose(SchedulerTransformer.create())
                .subscribe(observer);

        // The observer is added as the Disposable, so disposing the composite cancels the request;
        // once the composite is disposed, anything added to it is disposed at once.
        compositeDisposable.add(observer);
    }

    /**
     * 针对音频的上传，创建请求体
     */

    public MultipartBody.Part createAudioPart(String fileName) {
        // Keeps the text after the last slash as the upload name, for example /sdcard/rec/a.mp3
        // gives a.mp3; with no slash lastIndexOf is -1, so the whole string is used.
        String uname = fileName.substring(fileName.lastIndexOf("/") + 1);
        File audioFile = new File(fileName);

        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mp3"), audioFile);

        return MultipartBody.Part.createFormData("httpPostFile", uname, requestFile);
    }

    /**
     * 针对图片的上传，创建请求体
     */

    public MultipartBody.Part createImagePart(String fileName) {
        String uname = fileName.substring(fileName.lastIndexOf("/") + 1);
        File imageFile = new File(fileName);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imageFile);

        return MultipartBody.Part.createFormData("httpPostFile", uname, requestFile);
    }

    /**
     * 针对视频的上传，创建请求体
     */

    public MultipartBody.Part createVideoPart(String fileName) {
        String uname = fileName.substring(fileName.lastIndexOf("/") + 1);
        File videoFile = new File(fileName);

        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), videoFile);

        return MultipartBody.Part.createFormData("httpPostFile", uname, requestFile);
    }

    //取消订阅，防止内存泄漏
    @Override
    public void onDetach() {
        // Cancels requests before super clears the view and activity.
        compositeDisposable.dispose();
        super.onDetach();
    }
}
