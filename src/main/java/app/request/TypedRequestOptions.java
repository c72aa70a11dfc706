package app.request;

import h1.ColorConstants;

import f1.Option;

public class TypedRequestOptions extends com.bumptech.glide.request.a_2 {

    public static TypedRequestOptions ofClass(Class clazz){
        // The cast succeeds only if g returns a TypedRequestOptions, such as its own receiver.
        // Otherwise it throws ClassCastException.
        return (TypedRequestOptions) new TypedRequestOptions().g(clazz);
    }

    public static TypedRequestOptions ofKey(ColorConstants key){
        return (TypedRequestOptions) new TypedRequestOptions().h(key);
    }

    public static TypedRequestOptions ofOption(Option option){
        return (TypedRequestOptions) new TypedRequestOptions().d0(option);
    }
}
