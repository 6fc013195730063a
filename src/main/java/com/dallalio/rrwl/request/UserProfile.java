/*
 * Builds the XML for updating a user's face file. It writes a user element with the id, the face
 * file and a fixed sort of 1. One filedetail element per UserInfo in fileDetails follows, with no
 * wrapping element.
 */
package com.dallalio.rrwl.request;

import com.dallalio.rrwl.model.UserInfo;

import java.util.ArrayList;

public class UserProfile {
	private String userId;
	private String faceFile = "";
	private ArrayList fileDetails;
	private String sort = "1";
	
	private String fileDetailsToXml(){
		String xml = "";
		for(int i=0; i<fileDetails.size(); i++){
			xml += "<filedetail>";
			xml += "<strId>" + ((UserInfo)fileDetails.get(i)).getId() + "</strId>";
			xml += "<strFileData>" + ((UserInfo)fileDetails.get(i)).getName() + "</strFileData>";
			xml += "<intSort>" + ((UserInfo)fileDetails.get(i)).getAvatar() + "</intSort>";
			xml += "<strFileExtension>" + ((UserInfo)fileDetails.get(i)).getLevel() + "</strFileExtension>";
			xml += "</filedetail>";
		}
		
		return xml;
	}
	
	private String stripMarkup(String content){
		// Deletes, rather than escapes, the five markup characters: a<b>&c becomes abc. The
		// content must be non-null.
		return content.replace("&", "").replace(">", "").replace("<", "").replace("\"", "").replace("'", "");
	}
	
	public String getFaceFile(){
		// The stripped value is stored back into faceFile, so the field itself loses those
		// characters after the first call.
		faceFile = stripMarkup(faceFile);
		return faceFile;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public void setFileDetails(ArrayList fileDetails){
		this.fileDetails = fileDetails;
	}
	
	public String toXml(){
		String xml = "";
		xml += "<user>";
		xml += "<strUserId>" + userId + "</strUserId>";
		xml += "<strFaceFile>" + getFaceFile() + "</strFaceFile>";
		xml += "<intSort>" + sort + "</intSort>";
		xml += "</user>";
		// fileDetails must be set first; an empty list adds nothing after the user element.
		xml += fileDetailsToXml();
		
		return xml;
	}
	
	public void setFaceFile(String faceFile){
		this.faceFile = faceFile;
	}
}
