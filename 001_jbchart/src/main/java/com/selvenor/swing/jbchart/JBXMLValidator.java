package com.selvenor.swing.jbchart;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The file is parsed with validation during construction. The outcome is left in check and
 * errorMessage.
 */
public class JBXMLValidator
{
	/**
	 * check starts true and turns false on the first warning or error. errorMessage stays empty
	 * until then.
	 */
	boolean check = true;
	String errorMessage = "";

	public JBXMLValidator(File fileValue)
	{
		checking(fileValue);
	}

	private void checking(File fileValue)
	{
		new ValidatingXMLFile(this).validateFile(fileValue);
	}

	static class ValidatingXMLFile extends HandlerBase
	{
		private final JBXMLValidator validator;

		ValidatingXMLFile(JBXMLValidator validator)
		{
			this.validator = validator;
		}

		//  Records the message of a warning and marks the file as invalid

		public void warning (SAXParseException exception) throws SAXException
		{
			// Each later warning overwrites the stored message. A warning without a message
			// changes nothing.
			if(exception.getMessage()!=null)
			{
				validator.errorMessage = exception.getMessage();
				validator.check = false;
			}
		}

		//  Records the message of the first error and marks the file as invalid

		public void error (SAXParseException exception) throws SAXParseException
		{
			// Once any warning or error is recorded, later errors are not stored.
			if(!validator.check)
			{
				return;
			}
			validator.errorMessage = exception.getMessage();
			validator.check = false;
		}

		//  Input file validated here

		private void validateFile(File fileValue)
		{
			try
			{
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// Validation makes the parser report validity problems through error().
				factory.setValidating(true);
				// external general and parameter entities are not resolved
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				javax.xml.parsers.SAXParser parser = factory.newSAXParser();
				// The handler is a new instance, but it writes into the same validator object.
				parser.parse( fileValue, new ValidatingXMLFile(validator));
			}
			// A file that is not well-formed, cannot be read or cannot be parsed is invalid too.
			catch(SAXParseException e)
			{
				validator.errorMessage = e.getMessage();
				validator.check = false;
			}
			catch (SAXException | ParserConfigurationException | IOException e)
			{
				validator.errorMessage = String.valueOf(e.getMessage());
				validator.check = false;
			}
			catch (Exception ex)
			{
				validator.errorMessage = String.valueOf(ex.getMessage());
				validator.check = false;
			}
		}
	}
}
