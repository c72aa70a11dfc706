/*
 * Implements e_2 for File models: both interface methods cast the Object model to File and forward
 * to the typed public methods, so a non-File model throws ClassCastException.
 */
package app.file;

import f1.d_2;
import f1.e_2;

import h1.c_2;

import java.io.File;

public class FileResourceLoader implements e_2 {
    @Override
    public c_2 a(Object model, int width, int height, d_2 options) {
        return loadFile((File) model, width, height, options);
    }

    @Override
    public boolean b(Object model, d_2 options) {
        return canHandleFile((File) model, options);
    }

    public c_2 loadFile(File model, int width, int height, d_2 options){
        // Width, height and options are ignored; the file is wrapped unchanged.
        return new FileResource(model);
    }

    public boolean canHandleFile(File model, d_2 options){
        // Accepts every File, whatever the options.
        return true;
    }
}
