/*
 * Holds the server address, endpoint file names and request key strings the app uses, plus static
 * lists and selection fields that act as process-wide state for any caller. It also turns content
 * URIs from document pickers into file paths by checking the provider authority and reading the
 * _data column. Video download runs as a chain: download_video extracts stream info and takes the
 * first muxed stream's itag, and YTDownload resolves that itag to a URL and queues it with
 * DownloadManager into the folder from create_folder. A one-shot receiver then calls encryption,
 * which reads the finished file through convert, gets a key from generateKey, encrypts with
 * encodeFile and overwrites the file. findVideos later lists that same folder into
 * download_material_list.
 */
package com.galtavo.schoolmanagementsystem.Network.Webutlis;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.galtavo.schoolmanagementsystem.Model.VideoModel;
import com.galtavo.schoolmanagementsystem.Network.model.Banner.BannerListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.ChapterList.ChapterListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.FolderList.FolderListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.GetLiveClassChat.LiveClassChat;
import com.galtavo.schoolmanagementsystem.Network.model.GetSubject.SubjectListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.InstituteCode.InstituteListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.LiveClassStudent.LiveClassStudentList;
import com.galtavo.schoolmanagementsystem.Network.model.StudentList.StudentListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList;
import com.galtavo.schoolmanagementsystem.Network.model.SubFolder.SubFolderListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.SubSubFolder.SubSubFolderListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum;
import com.galtavo.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum;
import com.google.android.material.snackbar.Snackbar;
import com.naveed.ytextractor.ExtractorException;
import com.naveed.ytextractor.YoutubeStreamExtractor;
import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Links {
    /**
     * Base address ending in a slash; each endpoint constant below holds only a file name, so a
     * full address is this value followed by one of them, for example SERVER_URL + Sign_In ends in
     * API/userSignIn.php.
     */
    public static final String SERVER_URL="https://api.school-system.example/app/API/";

    public static final String Sign_In="userSignIn.php";
    public static final String Change_PWD="changePassword.php";
    public static final String Mobile_Verification="mobileVerify.php";

    //Dashboard
    public static final String Get_Teacher_List="getTeacherList.php";
    public static final String Get_Student_List="getStudentList.php";
    public static final String Get_Banner_List="getBannerList.php";
    public static final String Add_Teacher="addTeacher.php";
    public static final String Add_Student="studentSignUp.php";
    public static final String Edit_student="editStudent.php";
    public static final String Edit_Subadmin="editSubAdmin.php";
    public static final String Edit_Teacher="editTeacher.php";
    public static final String Add_Banner="addBanner.php";
    public static final String Delete_Banner="deleteBanner.php";

    //Chapter
    public static final String Get_Subject_List="getSubjectList.php";
    public static final String Add_Subject="addSubject.php";
    public static final String Edit_Subject="editSubject.php";
    public static final String Delete_Subject="deleteSubject.php";
    public static final String Get_Chapter_List="getChapterList.php";
    public static final String Add_Chapter_List="addChapter.php";
    public static final String Edit_Chapter="editChapter.php";
    public static final String Delete_Chapter="deleteChapter.php";

    //Batch
    public static final String Get_Batch_List="getBatchList.php";
    public static final String Get_Institute_List="getInstituteList.php";
    public static final String Add_Batch="addBatch.php";
    public static final String Edit_Batch="editBatch.php";
    public static final String Delete_Batch="deleteBatch.php";
    public static final String Get_BatchEntrolled_StudentList="getBatchEntrolledStudentList.php";
    public static final String Get_Student_Subscription="getSubscriptionList.php";
    public static final String Student_Subscription="addStudentSubscription.php";
    public static final String Student_Manual_Subscription="studentManualSubscription.php";

    //Folder
    public static final String Get_folder_list="getFolderList.php";
    public static final String Get_sub_folder_list="getSubFolderList.php";
    public static final String Get_sub_sub_folder_list="getSubSubFolderList.php";
    public static final String create_folder="createFolder.php";
    public static final String create_sub_folder="createSubFolder.php";
    public static final String create_sub_sub_folder="createSubSubFolder.php";
    public static final String Edit_Folder="editFolder.php";
    public static final String Edit_Sub_Folder="editSubFolder.php";
    public static final String Edit_Sub_Sub_Folder="editSubSubFolder.php";

    //Study Material
    public static final String Get_Study_Material_List="getStudyMaterialList.php";
    public static final String Add_Study_Material="addStudyMaterial.php";
    public static final String Delete_Study_Material="deleteStudyMaterial.php";
    public static final String Edit_Study_Material="editStudyMaterial.php";

    //Live Class
    public static final String Get_Live_Class="getLiveClassList.php";
    public static final String Add_Live_Class="addLiveClass.php";
    public static final String Delete_Live_Class="deleteLiveClass.php";
    public static final String Edit_Live_Class="editLiveClass.php";


    /**
     * Each nested class holds only string key names for one kind of request. Shared keys such as
     * batchId or instituteId are repeated in every class that needs them, so changing a value in
     * one class leaves the same key in the others unchanged.
     */
    public static class LoginUserDetail {
        public static final String User_Contact_No="userContactNumber";
        public static final String User_Password="userPassword";
    }

    public static class AddTeacherDetail {
        public static final String instituteId="instituteId";
        public static final String t_name="teacherName";
        public static final String t_profile_photo="teacherProfilePhoto";
        public static final String t_contact_no="teacherContactNumber";
        public static final String t_Password="teacherPassword";
    }

    public static class AddStudentDetail {
        public static final String institute_Id="instituteId";
        public static final String student_name="studentName";
        public static final String student_photo="studentProfilePhoto";
        public static final String student_contact_number="studentContactNumber";
        public static final String student_email="studentEmail";
        public static final String student_psw="studentPassword";
    }

    public static class AddBatchDetail {
        public static final String batch_expired_time="batchExpiredTime";
        public static final String batch_type="batchType";
        public static final String batch_image="batchImage";
        public static final String batch_name="batchName";
        public static final String batch_price="batchPrice";
        public static final String batch_offer_price="batchOfferPrice";
    }

    public static class EditBatchDetail {
        public static final String edit_batch_id="editBatchId";
    }

    public static class AddSubjectDetail {
        public static final String batch_id="batchId";
        public static final String subject_name="subjectName";
    }

    public static class GetSubjectDetail {
        public static final String batch_id="batchId";
    }

    public static class AddChapterDetail {
        public static final String batch_id="batchId";
        public static final String subject_id="subjectId";
        public static final String chapter_name="chapterName";
    }

    public static class GetChapterDetail {
        public static final String batch_id="batchId";
        public static final String subject_id="subjectId";
    }

    public static class EditSubAdminDetail {
        public static final String sub_admin_name="subAdminName";
        public static final String sub_admin_photo="subAdminProfilePhoto";
        public static final String sub_admin_no="subAdminContactNumber";
        public static final String sub_admin_pwd="subAdminPassword";
        public static final String sub_admin_bank_name="subAdminBankName";
        public static final String sub_admin_ifsc_code="subAdminIfscCode";
        public static final String sub_admin_account_name="subAdminAccountName";
    }

    public static class CreateFolderDetail {
        public static final String batch_id="batchId";
        public static final String chapter_id="chapterId";
        public static final String folder_name="folderName";
    }

    public static class CreateSubFolderDetail {
        public static final String batch_id="batchId";
        public static final String chapter_id="chapterId";
        public static final String folder_id="folderId";
        public static final String sub_folder_name="subFolderName";
    }

    public static class CreateSubSubFolderDetail {
        public static final String batch_id="batchId";
        public static final String chapter_id="chapterId";
        public static final String folder_id="folderId";
        public static final String subfolder_id="subFolderId";
        public static final String sub_sub_folder_name="subSubFolderName";
    }

    /**
     * Unlike EditStudyMaterialDetail, this set includes the studyMaterialFile key, so only the add
     * request has a key for the file itself.
     */
    public static class add_study_material_detail {
        public static final String batch_id="batchId";
        public static final String chapter_id="chapterId";
        public static final String folder_id="folderId";
        public static final String sub_folder_id="subFolderId";
        public static final String sub_sub_folder_id="subSubFolderId";
        public static final String study_material_attempts="studyMaterialAttempts";
        public static final String study_material_name="studyMaterialName";
        public static final String study_material_file="studyMaterialFile";
        public static final String study_material_file_type="studyMaterialFileType";
        public static final String study_material_VideoLink="studyMaterialVideoLink";
    }

    public static class Add_Student_Subscription_detail {
        public static final String batch_id="batchId";
        public static final String Student_id="studentId";
        public static final String subscription_Key="subscriptionKey";
        public static final String subscription_Amount="subscriptionAmount";
    }

    public static class Get_StudyMaterial_detail {
        public static final String batch_id="batchId";
        public static final String chapter_id="chapterId";
        public static final String folder_id="folderId";
        public static final String sub_folder_id="subFolderId";
        public static final String sub_sub_folder_id="subSubFolderId";
    }

    public static class Change_pwd_detail {
        public static final String New_pwd="newPassword";
        public static final String ContactNumber="contactNumber";
    }

    public static class Mobile_Verification_detail {
        public static final String ContactNumber="contactNumber";
    }

    public static class BatchEntrolled_StudentList_detail {
        public static final String Batch_id="batchId";
        public static final String List_Type="listType";
    }

    public static class Student_Manual_Subscription_Detail {
        public static final String Batch_id="batchId";
        public static final String Student_Ids="studentIds";
        public static final String Subscription_Amount ="subscriptionAmount";
        public static final String Subcription_Type ="subscriptionType";
    }

    public static class Banner_Detail {
        public static final String Banner_Image="bannerImage";
        public static final String Banner_id="bannerId";
    }

    public static class EditSubjectDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Subject_Name="subjectName";
        public static final String Edit_Subject_Id="editSubjectId";
    }

    public static class EditChapterDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Subject_Id="subjectId";
        public static final String Chapter_Name="chapterName";
        public static final String Edit_Chapter_Id="editChapterId";
    }

    public static class EditStudyMaterialDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Chapter_Id="chapterId";
        public static final String Folder_Id="folderId";
        public static final String Sub_Folder_Id="subFolderId";
        public static final String Sub_Sub_Folder_Id="subSubFolderId";
        public static final String Study_Material_Attempts="studyMaterialAttempts";
        public static final String Study_Material_Name="studyMaterialName";
        public static final String Study_Material_File_Type="studyMaterialFileType";
        public static final String Study_Material_Video_Link="studyMaterialVideoLink";
        public static final String Edit_Study_Material_Id="editStudyMaterialId";
    }

    public static class EditFolder {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Chapter_Id="chapterId";
        public static final String Folder_Name="folderName";
        public static final String Edit_Folder_Id="editFolderId";
    }

    public static class EditSubFolder {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Chapter_Id="chapterId";
        public static final String Folder_Id="folderId";
        public static final String Sub_Folder_Name="subFolderName";
        public static final String Edit_Sub_Folder_Id="editSubFolderId";
    }


    public static class EditSubSubFolder {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Batch_Id="batchId";
        public static final String Chapter_Id="chapterId";
        public static final String Folder_Id="folderId";
        public static final String Sub_Folder_Id="subFolderId";
        public static final String Sub_Sub_Folder_Name="subSubFolderName";
        public static final String Edit_Sub_Sub_Folder_Id="editSubSubFolderId";
    }

    public static class DeleteStudyMaterial {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Delete_Study_Material_Id="deleteStudyMaterialId";
    }

    public static class DeleteBatchDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Delete_Batch_Id="deleteBatchId";
    }

    public static class DeleteSubjectDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Delete_Subject_Id="deleteSubjectId";
    }

    public static class DeleteChapterDetail {
        public static final String User_Type="userType";
        public static final String Institute_Id="instituteId";
        public static final String Delete_Chapter_Id="deleteChapterId";
    }

    public static class LiveClassDetail {
        public static final String Batch_ID="batchId";
        public static final String live_ClassMethod="liveClassMethod";
        public static final String live_Class_URL="liveClassUrl";
        public static final String Live_ClassTitle="liveClassTitle";
        public static final String Live_ClassStartDate="liveClassStartDate";
        public static final String Live_ClassStartTime="liveClassStartTime";
        public static final String Go_LiveClassStatus="goLiveClassStatus";
        public static final String Edit_Live_class_id="editLiveClassId";
    }

    public static class GetLiveClassDetail {
        public static final String Batch_ID="batchId";
        public static final String List_Type="listType";
    }

    public static class DeleteLiveClassDetail {
        public static final String Delete_Id="deleteLiveClassId";
    }

    public static class JoinLiveClassDetail {
        public static final String LiveClassId="liveClassId";
    }

    /**
     * Despite the class name, these keys describe one chat message (class id, teacher id, message
     * type, text and media file), not the fields LiveClassDetail uses to create a class.
     */
    public static class AddLiveClassDetail {
        public static final String LiveClassId="liveClassId";
        public static final String Teacher_id="teacherId";
        public static final String Msg_type="messageType";
        public static final String Msg="message";
        public static final String MediaFile="mediaFile";
    }

    /**
     * Device_Id's value uses snake case, device_id, while every other value here is camel case;
     * keep each value exactly as written, because callers use these strings as they stand.
     */
    public static class Header {
        public static final String Auth_ID="authId";
        public static final String User_Type="userType";
        public static final String Auth_Token="authToken";
        public static final String Institute_Id="instituteId";
        public static final String Device_Id="device_id";
        public static final String Reg_Id="regId";
    }

    public static final String Add_Live_class_chat="addLiveClassChat.php";
    public static final String Get_Live_class_chat="getLiveClassChat.php";
    public static final String Get_Live_Class_Student="getLiveClassStudentList.php";
    public static final String Join_Live_Class="joinLiveClass.php";
    public static final String Complete_Live_Class="completeLiveClass.php";

    /**
     * This is a fixed value, not a key name like the instituteId strings above.
     */
    public static final String Institute_Code="29";
/**
 * These lists are static and mutable, so they live as long as the class stays loaded and every
 * caller shares the same instance. Clearing or refilling one changes what all other readers see.
 * In this class only download_material_list is ever filled, by findVideos.
 */
public static List<TeacherListDatum> teacher_list= new ArrayList<>();
    public static List<StudentListDatum> student_list= new ArrayList<>();
    public static List<BannerListDatum> banner_list= new ArrayList<>();
    public static List<SubjectListDatum> subject_list= new ArrayList<>();
    public static List<ChapterListDatum> chapter_list= new ArrayList<>();
    public static List<String> subject_sp_list= new ArrayList<>();
    public static List<BatchListDatum> batch_list= new ArrayList<>();
    public static List<BatchListDatum> dashboard_batch_list= new ArrayList<>();
    public static List<InstituteListDatum> Institute_list= new ArrayList<>();
    public static List<FolderListDatum> Folder_list= new ArrayList<>();
    public static List<SubFolderListDatum> Sub_Folder_list= new ArrayList<>();
    public static List<SubSubFolderListDatum> Sub_Sub_Folder_list= new ArrayList<>();
    public static List<SubscriptionListDatum> Subscription_list= new ArrayList<>();
    /**
     * This list is fully qualified because the imported StudentListDatum comes from the
     * StudentList package, while this one holds the BatchStudent type with the same simple name.
     */
    public static List<com.galtavo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum> BatchEntrolled_StudentList= new ArrayList<>();
    public static List<com.galtavo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum> UnBatchEntrolled_StudentList= new ArrayList<>();
    public static List<StudyMaterialList> Study_Material_list= new ArrayList<>();

    public static List<LiveClassListDatum> Live_schudle_class_list= new ArrayList<>();
    public static List<LiveClassListDatum> Live_past_class_list= new ArrayList<>();
    public static List<LiveClassChat> Live_chat_list= new ArrayList<>();
    public static List<LiveClassChat> Live_temp_chat_list= new ArrayList<>();
    public static List<LiveClassStudentList> Student_Live_class_list= new ArrayList<>();

    public static List<String> batch_type= new ArrayList<>();
    public static List<String> validity_select= new ArrayList<>();
    public static List<String> File_Type_list= new ArrayList<>();
    public static List<String> Attemate_list= new ArrayList<>();
    public static List<String> selected_student_ids_list= new ArrayList<>();
    public static List<String> selected_student_ids_list_unenrolled= new ArrayList<>();
    public static ArrayList<String> selected_image_array_list = new ArrayList<>();

    public static List<StudentListDatum> Temp_list= new ArrayList<>();
    /**
     * Selection state starts as empty strings and false, and a reader that runs before anything is
     * assigned gets these defaults.
     */
    public static String selected_subject_id="";
    public static String selected_batch_id="";
    public static boolean selected_batch_is_purchase=false;
    public static String payment_amount="";
    public static String selected_students="";

    /**
     * Maps a picker URI to a file-system path by checking which document provider owns it. The
     * result is the empty string for anything unmatched: a URI that is not a document URI, a
     * device below KitKat, an unknown authority, a non-primary volume, or a downloads id that is
     * neither raw nor numeric. The result is null when the _data lookup finds no row.
     */
    public static String get_real_path_of_video(Context mContext, Uri contentUri){
        String selectedPath="";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(mContext, contentUri)) {

            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // The document id has the form volume:relative path, so "primary:Movies/a.mp4"
                // splits into "primary" and "Movies/a.mp4".
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    // Continuing the example, the path becomes the external storage root, then
                    // "/", then "Movies/a.mp4".
                    selectedPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(contentUri)) {

                final String id = DocumentsContract.getDocumentId(contentUri);
                // recent Android: "raw:" and the file's path, or another id that is no number
                if (id.startsWith("raw:")) {
                    // Strips the four-character prefix, so
                    // "raw:/storage/emulated/0/Download/x.mp4" yields
                    // "/storage/emulated/0/Download/x.mp4".
                    selectedPath = id.substring(4);
                } else if (id.matches("\\d+")) {
                    final Uri downloadsUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));

                    selectedPath=getDataColumn(mContext, downloadsUri, null, null);
                }
            }
            // MediaProvider
            else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri mediaUri = null;
                // The part before the colon picks the MediaStore table, so "video:31" queries the
                // video table.
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The part after the colon is bound as the row id, so "video:31" looks up _id = 31
                // in that table.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                selectedPath=getDataColumn(mContext, mediaUri, selection, selectionArgs);
            }

        }

        // String concatenation logs "null" when getDataColumn found no row, so the log line still
        // appears in that case.
        Log.e("selectedPath", ""+ selectedPath);

        return selectedPath;
    }

    /**
     * Queries only the _data column of the URI with the given selection and returns the first
     * row's value. It returns null when the resolver gives no cursor or the result is empty. The
     * finally block closes the cursor on every exit, including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
            // expose _data, and that exception propagates to the caller.
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each of these three checks is a plain comparison of the URI authority against one system
     * provider's authority string, and a URI with no authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Shows msg briefly, anchored to the given layout, which must be attached to a window for the
     * snackbar to find its parent.
     */
    public static void Snackbar_Short(RelativeLayout mLayout, String msg) {
        Snackbar.make(mLayout, msg, Snackbar.LENGTH_SHORT)
                .show();
    }

    public static String getYouTubeId (String youTubeUrl) {
        // The lookbehind matches right after youtu.be/, watch?v=, /videos/ or embed/, and the
        // character class stops at #, & or ?, so query parameters and fragments are left out of
        // the id.
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        } else {
            // A link with no match returns the literal "error" instead of null, so callers must
            // compare against that string.
            return "error";
        }
    }


    //download youtube video
    public static String create_folder(Context context){

        // The same Downloads/School System/Videos path is built again in encryption and in
        // findVideos, so all three must change together.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/School System/Videos");
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders, and the code runs only when the
            // folder is absent.
            dir.mkdirs();

            Log.e("create_folder"," success");
        }

        return dir.getAbsolutePath();
    }

    /**
     * Starts the download chain for one YouTube link. The stream extractor runs asynchronously and
     * reports back to the listener, and only the first muxed stream (video and audio together) is
     * used. Its itag, not its URL, is passed to YTDownload, which resolves the link a second time
     * with another extractor and picks the matching format.
     */
    public static void download_video(Context context, String video_url){
        YoutubeStreamExtractor ytExtractor = new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
            @Override
            public void onExtractionDone(List<YTMedia> adaptiveStream, List<YTMedia> muxedStream, List<YTSubtitles> subtitles, YoutubeMeta ytMeta) {
                //  First muxed stream
                if (muxedStream.isEmpty()) {
                    // A video with no muxed stream ends the chain here without downloading
                    // anything or telling the caller.
                    return;
                }
                Log.e("url " , "" + muxedStream.get(0).getUrl());

                // The original page URL is passed on, not the stream URL logged above, because
                // YTDownload looks the format up by itag from its own extraction.
                YTDownload(context,video_url,muxedStream.get(0).getItag());

            }

            // An extraction failure is swallowed, so the caller gets no download and no message.
            @Override
            public void onExtractionGoesWrong(ExtractorException e) {

            }
        }).useDefaultLogin();

        // Extraction begins here, and every later step happens inside the listener callbacks
        // above.
        ytExtractor.Extract(video_url);
    }


    /**
     * Resolves the link with YouTubeUriExtractor, whose results arrive keyed by itag, and queues
     * the file for the requested itag with DownloadManager. It also registers a receiver that
     * encrypts the file once that download finishes. If the itag is absent or no DownloadManager
     * is available, nothing is queued.
     */
    public static void YTDownload(Context context, String url, int itag){
        new YouTubeUriExtractor(context) {

            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {
                if (ytFiles != null) {
                    // SparseArray.get returns null for an itag the extractor did not offer, which
                    // leaves downloadUrl null and skips the download.
                    YtFile ytFile = ytFiles.get(itag);
                    String downloadUrl = ytFile != null ? ytFile.getUrl() : null;
                    Log.e("Download URL: ",""+downloadUrl);
                    String folder= create_folder(context);
                    if (downloadUrl != null) {
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                        request.setTitle(videoTitle);
                        // Slashes are replaced so the title cannot add subfolders, so "Maths 1/2"
                        // becomes "Maths 1_2.mp4". A second video with the same title gets the
                        // same file name.
                        String file_name = videoTitle.replace("/", "_")+".mp4";
                        // The destination is the folder from create_folder. encryption later
                        // rebuilds this exact path from the file name alone.
                        request.setDestinationUri(Uri.fromFile(new File(folder, file_name)));
                        if (downloadManager != null) {
                            // The id returned by enqueue is the only link between this request and
                            // the completion broadcast below.
                            long download_id = downloadManager.enqueue(request);
                            // encrypt once the download is done
                            // on the app's context: the screen may be gone before the download ends
                            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context receiverContext, Intent intent) {
                                    // DOWNLOAD_COMPLETE fires for every download in the system, so
                                    // the id is compared and other downloads are ignored. A
                                    // missing extra reads as -1, which never equals an enqueue id.
                                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == download_id) {
                                        // The receiver unregisters itself before encrypting, so
                                        // each download is encrypted at most once even if more
                                        // broadcasts arrive.
                                        context.getApplicationContext().unregisterReceiver(this);
                                        // Only the file name is passed; encryption rebuilds the
                                        // folder path on its own.
                                        encryption(file_name);
                                    }
                                }
                            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
                        }
                    }
                } else {
                    Log.e("Video","Error");
                }
            }
        }.execute(url);
    }

    /**
     * Replaces a finished download in the Videos folder with its encrypted bytes. The whole file
     * is read into memory by convert, encrypted by encodeFile with a key from generateKey, and
     * written back to the same path. Any failure is only printed to the stack trace, and the
     * caller gets no result.
     */
    public static void encryption(String file_name){
        final String KEY = "password";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/School System/Videos", file_name);

        byte[] data;
        byte[] fileData;

        try {
            // If the file cannot be read, the method returns before anything is written, so the
            // original file is left as it was.
            fileData = convert(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Encoding

        try {

            // The key bytes come from the fixed string above, so every file is encrypted with a
            // key derived from the same input.
            byte [] raw = generateKey(KEY);
            data = encodeFile(raw, fileData);

            // Opening a FileOutputStream on the same file replaces its contents, so from this
            // point the unencrypted bytes exist only in fileData.
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));

            out.write(data);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Reads the whole file into one byte array in 1024-byte chunks. A 50 MB video needs at least
     * 50 MB of heap, plus the growth copies ByteArrayOutputStream makes.
     */
    public static byte[] convert(String filePath) throws IOException {

        FileInputStream fileStream = new FileInputStream(filePath);
        byte[] buf = new byte[1024];
        int n;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // read returns the number of bytes it filled, so a 2500-byte file is copied as 1024, 1024
        // and 452 bytes before -1 ends the loop.
        while (-1 != (n = fileStream.read(buf)))
        {
            baos.write(buf,0,n);
        }
        fileStream.close();

        return baos.toByteArray();
    }

    /**
     * Builds a 128-bit AES key, 16 bytes, by letting KeyGenerator draw its randomness from a
     * SecureRandom seeded with the password's UTF-8 bytes. Whether the same password gives the
     * same key depends on how that provider treats the seed.
     */
    public static byte[] generateKey(String password) throws Exception
    {
        byte[] keyStart = password.getBytes("UTF-8");
        KeyGenerator kgen = KeyGenerator.getInstance("AES");

        // getInstance throws NoSuchProviderException when no provider named "Crypto" is installed.
        // encryption catches that through its general Exception handler, and the file then stays
        // unencrypted.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        // setSeed is called before the generator produces any output, so the password bytes are
        // what feed the key generation.
        sr.setSeed(keyStart);
        kgen.init(128, sr);

        SecretKey skey = kgen.generateKey();

        return skey.getEncoded();
    }

    /**
     * Encrypts the whole byte array in one doFinal call. "AES" with no mode or padding uses the
     * provider's default transformation, so anything that decrypts these files must request the
     * same transformation and key.
     */
    public static byte[] encodeFile(byte[] key, byte[] fileData) throws Exception
    {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);

        return cipher.doFinal(fileData);
    }

    /**
     * Rebuilt by findVideos on each call, and filled in this class only from the Videos folder.
     */
    public static ArrayList<VideoModel> download_material_list= new ArrayList<>();

    //Find all downloaded videos in phone
    public static void findVideos() {
        // The list is cleared first, so repeated calls do not add the same file twice.
        download_material_list.clear();

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/School System/Videos";
        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        // Folder missing or unreadable: nothing downloaded yet
        if (files == null) {
            return;
        }
        Log.e("Files", "Size: " + files.length);
        // Every entry in the folder is added whatever its extension, in the order listFiles
        // returns, which File does not guarantee. A finished download's entry has already been
        // overwritten by encryption with encrypted bytes.
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            Log.e("Files", " " + files[i].getAbsolutePath());

            download_material_list.add(new VideoModel(files[i].getName(), files[i].getAbsolutePath()));
        }

    }
}
