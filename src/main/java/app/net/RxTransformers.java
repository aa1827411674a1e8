/*
 * Static helpers for parsing BaseResponse envelopes with Gson and for getting RxJava transformers.
 * The parse methods build a ParameterizedType at runtime so Gson can fill the generic data field,
 * and they use the app-wide Gson from MyApp. Each factory method returns a new instance of a
 * package-private transformer: 500 ms throttling, lifecycle binding for a LifecycleOwner or
 * RxFragment, or a loading dialog for an activity.
 */
package app.net;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.cache.type.ParameterizedTypeImpl;

import io.reactivex.ObservableTransformer;
import io.rx_cache2.RxCacheResult;

import java.lang.reflect.Type;
import java.util.List;

import melnetro.basecode.util.Logger;

public class RxTransformers {

    /**
     * 解析接口请求结果
     */
    public static <T> BaseResponse<T> parseResponse(String originResponse, Class<T> dataClazz) {
        // Class<T> alone loses the generic argument, so BaseResponse<dataClazz> is built by hand,
        // e.g. dataClazz User gives BaseResponse<User>.
        Type listType = new ParameterizedTypeImpl(BaseResponse.class, new Class[]{dataClazz});
        return MyApp.getInstance().getGson().fromJson(originResponse, listType);
    }

    // 缓存专用
    public static <T> BaseResponse<T> convertCacheResult(RxCacheResult response, Class<T> dataClazz) {
        Type listType = new ParameterizedTypeImpl(BaseResponse.class, new Class[]{dataClazz});
        BaseResponse<T> result = MyApp.getInstance().getGson().fromJson(response.getContent(), listType);

        // Gson yields null for empty content; the fallback is an empty BaseResponse with
        // noEndLoading set, so callers never get null, while a parsed result takes its cache and
        // noEndLoading flags from the RxCacheResult.
        if (result != null) {
            result.setCache(response.isCache());
            result.setNoEndLoading(response.isNoEndLoading());
        } else {
            Logger.error("BaseResponse 为空 - in convert2BaseResponseT() of RxCommon.class");
            result = new BaseResponse<T>();
            result.setNoEndLoading(true);
        }
        return result;
    }


    /**
     * 解析接口集合请求结果
     */
    public static <T> BaseResponse<List<T>> parseResponseList(String originResponse, Class<T> dataClazz) {
        // Two levels are nested, e.g. Item gives List<Item> inside BaseResponse<List<Item>>.
        Type listType = new ParameterizedTypeImpl(List.class, new Class[]{dataClazz});
        Type resultType = new ParameterizedTypeImpl(BaseResponse.class, new Type[]{listType});
        return MyApp.getInstance().getGson().fromJson(originResponse, resultType);
    }

    /**
     * A new ThrottleTransformer is returned on each call.
     */
    public static <T> ObservableTransformer<T, T> throttleTransformer() {
        return new ThrottleTransformer();
    }

    public static <T> ObservableTransformer<T, T> simpleTransformer() {
        return new SimpleTransformer();
    }

    /**
     * Same as simpleTransformer: io for the work, main thread for the result.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new SimpleTransformer();
    }

    /**
     * 结束订阅(Activity销毁)
     *
     * @param lifecycleOwner 其他Lifecycle实现
     */
    public static <T> ObservableTransformer<T, T> destroyTransformer(LifecycleOwner lifecycleOwner) {
        // Unlike lifecycleTransformer, this only ends the stream at ON_DESTROY and leaves the
        // schedulers alone.
        return new LifecycleDestroyTransformer(lifecycleOwner);
    }

    public static <T> ObservableTransformer<T, T> lifecycleTransformer(LifecycleOwner lifecycleOwner) {
        return new LifecycleTransformer(lifecycleOwner);
    }

    /**
     * Same as lifecycleTransformer: io/main threads, ended at ON_DESTROY of lifecycleOwner.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new LifecycleTransformer(lifecycleOwner);
    }


    /**
     * Binds through RxFragment.bindToLifecycle instead of a fixed ON_DESTROY event.
     */
    public static <T> ObservableTransformer<T, T> fragmentTransformer(RxFragment fragment) {
        return new FragmentLifecycleTransformer(fragment);
    }

    /**
     * With true, the loading dialog appears as soon as this method runs, because the transformer
     * is built here; with false, SimpleTransformer is returned and no dialog is shown.
     */
    public static <T> ObservableTransformer<T, T> activityTransformer(Activity activity, boolean useLoadingPage) {
        return useLoadingPage ? new ActivityLifecycleTransformer(activity) : new SimpleTransformer();
    }


}
