/*
 * Static file helpers: a positioned write into an already open RandomAccessFile, and lookup of a
 * named file or its ".temp" sibling inside a folder that is created on demand. getFileSize checks
 * the final file first, then the temp file, and reports 0 when neither exists.
 */
package com.valnolix.craftrunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * Writes the first len bytes of bytes starting at file offset off. Errors are printed and
     * rethrown.
     */
    public static void writeAt(RandomAccessFile randomAccessFile,byte[] bytes, int off, int len, String url) throws IOException {
        try {
            randomAccessFile.seek(off);
            randomAccessFile.write(bytes, 0, len);
        }catch (Throwable e){
            e.printStackTrace();
            throw e;
        }
    }

    public static File getOrCreateFile(String folder,String fileName){
        File dir = new File(folder);
        // A plain file occupying the folder path is deleted so the directory can be made there;
        // the results of delete and mkdirs are not checked.
        if (dir.isFile())
            dir.delete();
        if (!dir.exists())
            dir.mkdirs();
        return new File(dir, fileName);

    }

    public static long getFileSize(String folder,String fileName){
        File f = getOrCreateFile(folder, fileName);
        // Only the directory is created, never the file, so the final file may be missing; then
        // the .temp file's length is used.
        if(f.exists())
            return f.length();
        f = getTempFile(folder, fileName);
        if(f.exists())
            return f.length();
        return 0;
    }

    public static File getTempFile(String folder,String fileName){
        File dir = new File(folder);
        if (dir.isFile())
            dir.delete();
        if (!dir.exists())
            dir.mkdirs();
        return new File(dir, fileName + ".temp");

    }
}
