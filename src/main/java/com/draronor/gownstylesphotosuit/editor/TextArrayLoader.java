/*
 * Parses an XML file into a list with one String array per category element. Each array holds the
 * values of that category's text elements in document order. parseCategories builds a DOM,
 * normalises it so adjacent text nodes merge, and reads the first child of each text element. On
 * any exception it prints the error and the categories gathered so far, then returns that partial
 * list. It returns null when the failure comes before the list exists.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TextArrayLoader {
    Context context;
    /**
     * Not read by parseCategories, which takes its File directly.
     */
    String folderPath = "/storage/emulated/0/InstantQuotes/";

    public TextArrayLoader(Context context) {
        this.context = context;
    }

    public ArrayList<String[]> parseCategories(File file) {

        ArrayList<String[]> categoryTexts=null;
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            document.getDocumentElement().normalize();
            NodeList categoryNodes = document.getElementsByTagName("category");
            System.out.println(categoryNodes.getLength());
             // The category count sets only the initial capacity; the list still starts empty.
             categoryTexts = new ArrayList(categoryNodes.getLength());

            for (int i = 0; i < categoryNodes.getLength(); i++) {
                Node item = categoryNodes.item(i);
                // getElementsByTagName searches all descendants, so a category nested in another
                // would also count toward the outer one's texts.
                NodeList textNodes = ((Element) item).getElementsByTagName("text");
                // The index and count are joined with no separator, e.g. category 2 with 5 texts
                // prints "...-  25".
                System.out.println("Total text in category -  " + i + textNodes.getLength());
                String[] texts = new String[textNodes.getLength()];
                for (int j = 0; j < textNodes.getLength(); j++) {
                    // An empty text element has no child, so item(0) is null and this call throws,
                    // ending the parse with the categories read so far.
                    texts[j] = ((Element) textNodes.item(j)).getChildNodes().item(0).getNodeValue();
                }

                categoryTexts.add(texts);
            }
        } catch (Exception e) {


            System.out.println(e);
            // the list is still null when parsing failed before any category was read
            if (categoryTexts != null) {
                // This block only prints; the returned list is unchanged.
                for (int k=0;k<categoryTexts.size();k++) {

                    try {
                        for (String str2 : (String[]) categoryTexts.get(k)) {
                            try {
                                System.out.println(k + "--------------" + str2);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        // The result is null, a partial list or the full list, so callers must handle all three.
        return categoryTexts;

    }
}
