/*
 * Exercises FileUtils against a temporary folder. getTempFile names the partial download after the
 * file plus ".temp", in a folder that does not exist yet. writeAt writes part of a buffer at a
 * file offset. getOrCreateFile puts a folder in place of a plain file that sits on the folder
 * path. getFileSize reports the finished file's size first, then the partial one's, then zero.
 */
package com.valnolix.craftrunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void downloadIsWrittenAtOffsetIntoTheTempFileOfAMadeFolder() throws Exception {
        // The "downloads" folder is not created here, so any folder that exists afterwards was
        // made by FileUtils.
        String folder = new File(temp.getRoot(), "downloads").getPath();
        File partial = FileUtils.getTempFile(folder, "level.bin");
        try (RandomAccessFile file = new RandomAccessFile(partial, "rw")) {
            // Traced from the expected bytes: the first 3 bytes of the buffer, {1, 2, 3}, go at
            // file offset 2, bytes 0 and 1 read as zero, and the buffer's last byte, 4, is not
            // written.
            FileUtils.writeAt(file, new byte[]{1, 2, 3, 4}, 2, 3, "url");
        }

        assertEquals(new File(folder, "level.bin.temp"), partial);
        assertArrayEquals(new byte[]{0, 0, 1, 2, 3}, Files.readAllBytes(partial.toPath()));
        assertEquals(new File(folder, "level.bin"), FileUtils.getOrCreateFile(folder, "level.bin"));
    }

    @Test
    public void plainFileOnTheFolderPathIsReplacedByTheFolder() throws Exception {
        // This creates a regular file where the folder should be.
        File folder = temp.newFile("downloads");

        FileUtils.getOrCreateFile(folder.getPath(), "level.bin");

        assertTrue(folder.isDirectory());
    }

    @Test
    public void fileSizePrefersTheFinishedFileThenThePartialThenZero() throws Exception {
        String folder = temp.getRoot().getPath();
        // With neither file present, the size is 0.
        assertEquals(0, FileUtils.getFileSize(folder, "level.bin"));

        Files.write(FileUtils.getTempFile(folder, "level.bin").toPath(), new byte[3]);
        // With only the 3-byte partial file present, its size is used.
        assertEquals(3, FileUtils.getFileSize(folder, "level.bin"));

        Files.write(FileUtils.getOrCreateFile(folder, "level.bin").toPath(), new byte[7]);
        // With both files present, the finished file's 7 bytes win over the partial file's 3.
        assertEquals(7, FileUtils.getFileSize(folder, "level.bin"));
    }
}
