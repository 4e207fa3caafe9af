package com.garrario.extension;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The extension's start (see README): runs each line of the file -Dcalls names. */
public class HostExample extends AneHost {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String[] job = line.trim().split(" ", 2);
			call(job[0], job.length > 1 ? job[1] : null);
		}
		controller.pause().stop().restart().resume().pause().stop().destroy();
	}
}
