/*
 * Retrofit converter factory that writes request bodies as UTF-8 JSON and reads response bodies
 * into the declared type with one Gson instance. For a String request or response, and for a
 * ResponseBody response, it returns null, which makes Retrofit ask the next registered factory.
 * Instances come only from create.
 */
package com.galrovo.teacher.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description Gson转换：JSON请求体和返回体；String返回交给后面的ScalarsConverterFactory
 **/
public class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * Content type attached to every JSON request body this factory builds.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines the type, so a ResponseBody result stays raw and String goes to
        // another converter.
        if (type == String.class || type == ResponseBody.class) {
            return null;
        }
        // The type adapter is looked up once, when the converter is created, rather than on every
        // response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.read(gson.newJsonReader(value.charStream()));
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class) {
            return null;
        }
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                // Writes into an in-memory okio Buffer through a UTF-8 writer.
                JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), "UTF-8"));
                adapter.write(writer, value);
                // Closing the writer flushes its buffered characters into the Buffer; without it
                // the body could be missing its tail.
                writer.close();
                // The buffered bytes become a body with the application/json UTF-8 media type.
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
