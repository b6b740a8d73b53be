/*
 * Plain JUnit tests of TextArrayLoader.parseCategories. Each test wraps XML in a quotes root,
 * writes it to a temporary file and checks the list of text arrays returned, one array per
 * category. They cover entity decoding, kept whitespace, an empty text element ending the parse,
 * and categories found at any depth.
 */
package com.draronor.gownstylesphotosuit.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class TextArrayLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ArrayList<String[]> parse(String body) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<quotes>" + body + "</quotes>")
                .getBytes(StandardCharsets.UTF_8));
        // Builds the loader with null, which these parse-only tests run with.
        return new TextArrayLoader(null).parseCategories(file);
    }

    @Test
    public void validFileGivesItsTextsAsWritten() throws IOException {
        // The entity &amp; comes back as a plain ampersand, and leading, trailing and doubled
        // spaces are not trimmed.
        ArrayList<String[]> categories = parse("<category><text>Love &amp; light.</text><text> Two spaces  kept </text></category>");
        assertEquals(1, categories.size());
        assertArrayEquals(new String[] {"Love & light.", " Two spaces  kept "}, categories.get(0));
    }

    @Test
    public void anEmptyTextStopsParsingAndKeepsOnlyTheCategoriesBeforeIt() throws IOException {
        // The empty <text/> drops its whole category, not just that entry, and the later Third
        // category is never read.
        ArrayList<String[]> categories = parse("<category><text>First</text></category>"
                + "<category><text>Second</text><text/></category>"
                + "<category><text>Third</text></category>");
        assertEquals(1, categories.size());
        assertArrayEquals(new String[] {"First"}, categories.get(0));
    }

    @Test
    public void severalCategoriesComeInDocumentOrderAtAnyDepth() throws IOException {
        // A category nested inside another element is still found, and categories keep the order
        // they have in the document.
        ArrayList<String[]> categories = parse("<category><text>A1</text><text>A2</text></category>"
                + "<group><category><text>B1</text></category></group>"
                + "<category><text>C1</text><text>C2</text><text>C3</text></category>");
        assertEquals(3, categories.size());
        assertArrayEquals(new String[] {"A1", "A2"}, categories.get(0));
        assertArrayEquals(new String[] {"B1"}, categories.get(1));
        assertArrayEquals(new String[] {"C1", "C2", "C3"}, categories.get(2));
    }
}
