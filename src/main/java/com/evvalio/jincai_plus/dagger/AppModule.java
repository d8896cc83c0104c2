package com.evvalio.jincai_plus.dagger;

import android.text.TextUtils;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.http.APIService;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings. The APIService is built on first use, on Constant.BASEURL as it is
 * at that moment.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    public APIService provideAPIService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASEURL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }

    /**
     * Adds the token stored at login as the "token" header. It is read on every request, so a new
     * login or a logout takes effect at once; with no token stored no header is sent.
     */
    public static Interceptor tokenInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = SPUtils.getString(BaseApplication.getInstance(), "token", "");
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
