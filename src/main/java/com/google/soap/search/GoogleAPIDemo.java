/*
 * Builds an AWT window with one text field, four buttons and an output area, and sends the field's
 * text to a GoogleSearch call for whichever button is pressed. The widgets are static fields
 * created by the constructor, so main must construct the instance before it lays them out. The
 * search, next-page, cached-page and spelling actions each set the key on a fresh GoogleSearch and
 * show either the result or the fault text. The Search and Next actions share resultindex to page
 * through results.
 */
package com.google.soap.search;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class GoogleAPIDemo implements ActionListener {

	/**
	 * Static so main can lay these out; they stay null until the constructor has run.
	 */
	static TextField TextFieldInput;
	static Button  BtnSearch,BtnNext,BtnGetCachedPage,BtnSpell;
	static TextArea TextAreaOutput;
	/**
	 * Start offset for the next Next request; a successful Search leaves it at 10, and each
	 * successful Next adds 10 more (10, 20, 30, ...).
	 */
	int resultindex=1;
	public GoogleAPIDemo (){
	    TextFieldInput = new TextField( 50 );
	    BtnSearch= new Button( "search" );  
	    BtnNext=new Button ("Next");
	    BtnGetCachedPage=new Button("GetCachedPage");
	    BtnSpell=new Button ("Spell");
	    TextAreaOutput=new TextArea();
	
	    // One instance handles all four buttons; actionPerformed tells them apart by event source.
	    BtnSearch.addActionListener( this );
	    BtnNext.addActionListener(this);
	      BtnGetCachedPage.addActionListener(this);
	      BtnSpell.addActionListener(this);
	    }
	
	
	public static void main(String[] args) {
		Frame application = new Frame("GoogleAPIDemo");
		// Must come before the panel code, which reads the static widgets this constructor
		// creates.
		GoogleAPIDemo  googleapidemo =  new GoogleAPIDemo ();
	
		Panel p1 = new Panel();
		p1.add(TextFieldInput);
		p1.add(BtnSearch);
		p1.add(BtnNext);
		p1.add(BtnGetCachedPage);
		p1.add(BtnSpell);
		application.add( p1, BorderLayout.PAGE_START );
		application.add( TextAreaOutput , BorderLayout.CENTER);
	
		application.addWindowListener(
		 	   new WindowAdapter(){
				    // Closing the window ends the whole JVM.
				    public void windowClosing(WindowEvent e){
					System.exit( 0 );
				    }
				}
			    );
	
	
	
		application.setSize( 800, 600 );     
		application.setVisible( true );         
	      
	}

	/**
	 * Each branch builds its own GoogleSearch, so no search settings carry over between clicks
	 * except resultindex.
	 */
	public void actionPerformed(ActionEvent e) {
		String key;
		GoogleSearch s;
		
		if (e.getSource() == BtnSearch) 
		{
			// get a key
	      	key  = "YOUR_GOOGLE_API_KEY";
	      	String input =TextFieldInput.getText(); 
	      	s = new GoogleSearch();
	      	s.setKey(key);
	      	s.setStartResult(0);
	      	// Restarts paging for a new query, even if the search below fails.
	      	resultindex=0;
	      	try {
	      		s.setQueryString(input);
	      		GoogleSearchResult r = s.doSearch();
	      		TextAreaOutput.setText(r.toString());
	      		// the next page starts 10 results further on
	      		resultindex=resultindex+10;
			
	      	} catch (GoogleSearchFault f) {
	      		System.out.println("The call to the Google Web APIs failed:");
	      		System.out.println(f.toString());
	      		TextAreaOutput.setText(f.toString());
	      	}
		}
		
		if (e.getSource() == BtnNext) 
		{
			// get a key
	      	key  = "YOUR_GOOGLE_API_KEY";
	      	String input =TextFieldInput.getText(); 
	      	s = new GoogleSearch();
	      	s.setKey(key);
	      	// Uses the offset left by the last successful Search or Next; it is not reset when the
	      	// query text changes.
	      	s.setStartResult(resultindex);
	      	try {
	      		s.setQueryString(input);
	      		GoogleSearchResult r = s.doSearch();
	      		
	      		TextAreaOutput.setText(r.toString());
	      		// Advanced only after success, so a fault leaves the same page to retry.
	      		resultindex=resultindex+10;
			
	      	} catch (GoogleSearchFault f) {
	      		System.out.println("The call to the Google Web APIs failed:");
	      		System.out.println(f.toString());
	      		TextAreaOutput.setText(f.toString());
	      	}
		}
		if (e.getSource() == BtnGetCachedPage) 
		{
			// get a key
	      	key  = "YOUR_GOOGLE_API_KEY";
	      	String input =TextFieldInput.getText(); 
	      	s = new GoogleSearch();
	      	s.setKey(key);
	      	try {
	      		byte[] cachedPage =s.doGetCachedPage(input);
	      		// The bytes are decoded with the platform default charset.
	      		TextAreaOutput.setText(new String(cachedPage));
	      		
			
	      	} catch (GoogleSearchFault f) {
	      		System.out.println("The call to the Google Web APIs failed:");
	      		System.out.println(f.toString());
	      		TextAreaOutput.setText(f.toString());
	      	}
		}
		if (e.getSource() == BtnSpell) 
		{
			// get a key
	      	key  = "YOUR_GOOGLE_API_KEY";
	      	String input =TextFieldInput.getText(); 
	      	s = new GoogleSearch();
	      	s.setKey(key);
	      	try {
	      		String suggestion =s.doSpellingSuggestion(input);
                
	      		TextAreaOutput.setText(suggestion);
	      		
			
	      	} catch (GoogleSearchFault f) {
	      		System.out.println("The call to the Google Web APIs failed:");
	      		System.out.println(f.toString());
	      		TextAreaOutput.setText(f.toString());
	      	}
	      	
		}
		return;
	}



	
	
}
