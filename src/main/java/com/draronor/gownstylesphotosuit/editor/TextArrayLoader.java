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
    String folderPath = "/storage/emulated/0/InstantQuotes/";

    public TextArrayLoader(Context context) {
        this.context = context;
    }

    public ArrayList<String[]> parseCategories(File file) {

        ArrayList<String[]> arrayList=null;
        try {
            Document parse = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            parse.getDocumentElement().normalize();
            NodeList elementsByTagName = parse.getElementsByTagName("category");
            System.out.println(elementsByTagName.getLength());
             arrayList = new ArrayList(elementsByTagName.getLength());

            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Node item = elementsByTagName.item(i);
                NodeList elementsByTagName2 = ((Element) item).getElementsByTagName("text");
                System.out.println("Total text in category -  " + i + elementsByTagName2.getLength());
                String[] strArr = new String[elementsByTagName2.getLength()];
                for (int i2 = 0; i2 < elementsByTagName2.getLength(); i2++) {
                    strArr[i2] = ((Element) elementsByTagName2.item(i2)).getChildNodes().item(0).getNodeValue();
                }

                arrayList.add(strArr);
            }
        } catch (Exception e) {


            System.out.println(e);
            // the list is still null when parsing failed before any category was read
            if (arrayList != null) {
                for (int k=0;k<arrayList.size();k++) {

                    try {
                        for (String str2 : (String[]) arrayList.get(k)) {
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
        return arrayList;

    }
}
