package com.sw.huomadianjing.network.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.network.ServerUrls;
import com.sw.huomadianjing.network.service.ApiService;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Makes the Retrofit clients of the app's server. Requests run on the io scheduler by themselves,
 * since no caller subscribes on another thread, and carry the stored access token.
 * <p>
 * When the system property {@code huoma.server} holds a base address (http://host:port/), every
 * request is sent there instead of the app's hosts; the paths stay as the app writes them.
 */
public final class ApiClient {

    public static final String SERVER_PROPERTY = "huoma.server";

    private static ApiService defaultClient;

    private ApiClient() {
    }

    public static synchronized ApiService getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = getClient(1);
        }
        return defaultClient;
    }

    /**
     * @param prefix 1 mobile host, 2 static host, 3 client host (see {@link ServerUrls#getBaseUrl(int)})
     */
    public static ApiService getClient(int prefix) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.getBaseUrl(prefix))
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ApiService.class);
    }

    /** Adds the access token and sends the request to the address of {@link #SERVER_PROPERTY}. */
    static final class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String token = PrefsUtils.getString("accessToken");
            if (token != null && token.length() > 0) {
                builder.header("accessToken", token);
            }
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && server.length() > 0) {
                HttpUrl target = HttpUrl.get(server);
                builder.url(request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build());
            }
            return chain.proceed(builder.build());
        }
    }
}
