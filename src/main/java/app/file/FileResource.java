/*
 * Wraps a File by handing it to the o_2 superclass constructor.
 */
package app.file;

import com.bumptech.glide.load.resource.o_2;

import java.io.File;

public class FileResource extends o_2 {
    public FileResource(File file) {
        super(file);
    }

}
