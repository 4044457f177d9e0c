/*
 * Covers ZipUtil's in-memory gzip and zip round trips, zipping and unzipping a folder tree with a
 * subfolder, and unpacking an archive whose entry path climbs out of the target folder.
 */
package cn.com.lanbemex.foundation.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void bytesComeBack() throws Exception {
		// Repetitive UTF-8 text with Chinese characters checks that multi-byte content survives
		// both formats.
		byte[] data = "压缩内容 compress compress compress".getBytes("UTF-8");
		assertArrayEquals(data, ZipUtil.unGZip(ZipUtil.gZip(data)));
		assertArrayEquals(data, ZipUtil.unZip(ZipUtil.zip(data)));
		byte[] empty = new byte[0];
		// assertSame requires empty input to come back as the very same array instance, not as a
		// new archive.
		assertSame(empty, ZipUtil.gZip(empty));
		assertSame(empty, ZipUtil.zip(empty));
	}

	@Test
	public void directoryComesBack() throws Exception {
		File src = tmp.newFolder("src");
		new File(src, "sub").mkdir();
		Files.write(new File(src, "a.txt").toPath(), "A".getBytes());
		Files.write(new File(src, "sub/b.txt").toPath(), "B".getBytes());
		// The archive is written in the temporary root, outside the source folder being zipped.
		String zipName = new File(tmp.getRoot(), "d.zip").getPath();
		ZipUtil.zipDirectory(src.getPath(), zipName);

		File out = tmp.newFolder("out");
		ZipUtil.unzipDirectory(zipName, out.getPath());
		assertEquals("A", new String(Files.readAllBytes(new File(out, "a.txt").toPath())));
		// Reading sub/b.txt shows that entry paths relative to the source folder, with their
		// subfolders, are recreated under the target.
		assertEquals("B", new String(Files.readAllBytes(new File(out, "sub/b.txt").toPath())));
	}

	@Test
	public void entryOutsideTargetIsSkipped() throws Exception {
		File zip = new File(tmp.getRoot(), "evil.zip");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		// Unpacked into out, "../x" would resolve to tmp/x; the test needs that entry skipped
		// while the later ok.txt entry is still extracted.
		zos.putNextEntry(new ZipEntry("../x"));
		zos.write("x".getBytes());
		zos.putNextEntry(new ZipEntry("ok.txt"));
		zos.write("ok".getBytes());
		zos.close();

		File out = tmp.newFolder("out");
		ZipUtil.unzipDirectory(zip.getPath(), out.getPath());
		assertFalse(new File(tmp.getRoot(), "x").exists());
		assertEquals("ok", new String(Files.readAllBytes(new File(out, "ok.txt").toPath())));
	}
}
