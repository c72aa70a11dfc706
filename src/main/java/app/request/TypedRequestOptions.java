package app.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.Option;

public class TypedRequestOptions extends com.bumptech.glide.request.BaseRequestOptions<TypedRequestOptions> {

    public static TypedRequestOptions ofClass(Class clazz){
        return (TypedRequestOptions) new TypedRequestOptions().decode(clazz);
    }

    public static TypedRequestOptions ofKey(DiskCacheStrategy key){
        return (TypedRequestOptions) new TypedRequestOptions().diskCacheStrategy(key);
    }

    public static TypedRequestOptions ofOption(Option option){
        return (TypedRequestOptions) new TypedRequestOptions().set(option, option.getDefaultValue());
    }
}
