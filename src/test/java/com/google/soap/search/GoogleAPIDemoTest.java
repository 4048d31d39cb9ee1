/*
 * Tests the demo window by pressing its buttons in code and checking the text it shows. The static
 * block starts the demo once, so every test shares one frame and its text fields. press types the
 * input, runs the button's first action listener and reads the output area. Some tests point the
 * stub web at another folder through the google.web property and clear it afterward.
 */
package com.google.soap.search;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GoogleAPIDemoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static {
		GoogleAPIDemo.main(new String[0]);
	}

	private static String press(Button button, String input) {
		GoogleAPIDemo.TextFieldInput.setText(input);
		// Calling the listener directly runs it on this thread, so the output area has already
		// changed when it is read.
		button.getActionListeners()[0].actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
		return GoogleAPIDemo.TextAreaOutput.getText();
	}

	@Test
	public void start() {
		Frame frame = Frame.getFrames()[0];
		assertEquals("GoogleAPIDemo", frame.getTitle());
		assertEquals(new Dimension(800, 600), frame.getSize());
	}

	@Test
	public void search() {
		assertEquals("2 results for Green TEA\n1. http://example.net/tea.html\n2. http://example.org/index.html\n",
				press(GoogleAPIDemo.BtnSearch, "Green TEA"));
	}

	@Test
	public void nextAdvancesOnlyOnceAPageIsShown() throws Exception {
		String web = folder.getRoot().getPath();
		// The twelve pages host10 to host21 all hold "tiny". URLs sort as text, so results one to
		// ten end at host19, leaving 11 and 12 for the next page.
		for (int i = 10; i < 22; i++)
			Files.writeString(folder.newFolder("host" + i).toPath().resolve("page"), "tiny");
		System.setProperty("google.web", web);
		assertTrue(press(GoogleAPIDemo.BtnSearch, "tiny").endsWith("10. http://host19/page\n"));
		// With the folder missing this Next press fails, and the assertion below expects that
		// failure not to move the start index past 11.
		System.setProperty("google.web", web + "/missing");
		press(GoogleAPIDemo.BtnNext, "tiny");
		System.setProperty("google.web", web);
		assertEquals("12 results for tiny\n11. http://host20/page\n12. http://host21/page\n",
				press(GoogleAPIDemo.BtnNext, "tiny"));
		System.clearProperty("google.web");
	}

	@Test
	public void getCachedPage() throws Exception {
		assertEquals(Files.readString(Paths.get("stubs/web/example.net/tea.html")),
				press(GoogleAPIDemo.BtnGetCachedPage, "http://example.net/tea.html"));
	}

	@Test
	public void spellFixesOnlyUnknownWords() {
		// The expected text keeps the double space because the stub rewrites only runs of
		// non-space characters.
		assertEquals("Green  coffee roasted", press(GoogleAPIDemo.BtnSpell, "Green  cofee rosted"));
	}

	@Test
	public void failedSearchPrintsAndShowsTheFault() {
		press(GoogleAPIDemo.BtnSearch, "coffee");
		System.setProperty("google.web", "missing");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream standard = System.out;
		System.setOut(new PrintStream(out, true));
		String shown = press(GoogleAPIDemo.BtnSearch, "tea");
		System.setOut(standard);
		System.clearProperty("google.web");
		// The stub's fault message is the IOException's toString, so it ends with the exception
		// name and the missing path.
		assertTrue(shown.endsWith("NoSuchFileException: missing"));
		assertEquals("The call to the Google Web APIs failed:\n" + shown + "\n", out.toString());
	}
}
