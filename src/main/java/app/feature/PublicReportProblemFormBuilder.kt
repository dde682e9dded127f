/*
 * Builds the public problem-report form from complaint categories, a statement default option and
 * branch details. The caller's data map chooses the category default and prefills the description,
 * issue date and issue time. Unlike ReportProblemFormBuilder, it creates its own mobile number,
 * name and email fields, and it adds the screenshot field only when a configuration flag is on. A
 * new instance is created per request and used as the Observable.zip combiner in
 * CardRequestFormData.reportProblemPublic, so data stays fixed for that instance.
 */
package app.feature

import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.model.BranchDetail
import com.dalbetra.banksmart.android.core.formbuilder.FormData
import com.dalbetra.banksmart.android.core.formbuilder.FormField
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.bankxp.android.kyc.R

class PublicReportProblemFormBuilder(private val data: Map<String, Any?>) :
    (Map<String, String>, String, List<BranchDetail>) -> List<FormField> {
    override fun invoke(
        categoryMap: Map<String, String>,
        statementDefaultOption: String,
        branchDetails: List<BranchDetail>,
    ): List<FormField> {
        val field = mutableListOf<FormField>()

        run {
            val mobileNumber = FormField()
            mobileNumber.label =
                AppResources.resources
                    .getString(com.dalbetra.bankxp.android.nea.R.string.label_mobile_number)
            mobileNumber.tag = "mobileNumber"
            mobileNumber.fieldType = 9
            // The pattern is ten characters long: "9851234567" fits as 9, 8, 5 and then seven
            // digits. No maxLength is set on this field.
            mobileNumber.pattern = "[9]([8|7|6]{1})([4|6]{1}|[0|1|2|8]|[5])[0-9]{7}"
            mobileNumber.isRequired = true

            field += mobileNumber
        }

        run {
            val name = FormField()
            name.label =
                AppResources.resources
                    .getString(R.string.label_name)
            name.tag = "name"
            name.fieldType = 2
            name.isRequired = true

            field += name
        }

        run {
            val emailAddress = FormField()
            emailAddress.label =
                AppResources.resources
                    .getString(R.string.label_email_address)
            emailAddress.tag = "email"
            emailAddress.fieldType = 2
            // Uses the pattern constant from FormData rather than taking an email field from
            // addEmailAddressField.
            emailAddress.pattern = FormData.EMAIL_PATTERN
            emailAddress.isRequired = true

            field += emailAddress
        }

        run {
            val categories = FormField()
            categories.label =
                AppResources.resources
                    .getString(R.string.label_nature_of_probelm)
            categories.tag = "category"
            categories.fieldType = 11
            categories.isRequired = true
            // toMap copies the categories and keeps their order, so the field does not share the
            // caller's map.
            categories.options = categoryMap.toMap()

            // statementDefaultOption is preselected only when data holds a category of exactly
            // "CMP"; a missing or different category leaves no default.
            if (data["category"] != null && data["category"] == "CMP") {
                categories.defaultValue = statementDefaultOption
            }

            field += categories
        }
        run {
            val description = FormField()
            description.label =
                AppResources.resources
                    .getString(R.string.label_description_of_problem)
            description.tag = "description"
            description.isRequired = true
            description.fieldType = 3
            if (data["description"] != null) {
                // A non-null description must be a String; otherwise the cast throws and zip
                // reports an error instead of emitting a form.
                description.defaultValue = data["description"] as String
            }

            field += description
        }

        run {
            val branchList = LinkedHashMap<String, String>()

            // LinkedHashMap keeps the branch order. A repeated branchCode keeps its first position
            // but takes the later name, so 01→A, 02→B, 01→C gives {01=C, 02=B}.
            branchDetails.forEach {
                branchList.put(it.branchCode, it.branchName)
            }

            val nearestBranchList = FormField()
            nearestBranchList.fieldType = 17
            nearestBranchList.label =
                AppResources.resources.getString(R.string.label_branch)
            nearestBranchList.options = branchList
            nearestBranchList.tag = "branchCode"
            nearestBranchList.isRequired = true
            nearestBranchList.defaultItemPosition = 1

            field += nearestBranchList
        }

        run {
            val issueDate = FormField()
            issueDate.label = AppResources.resources.getString(R.string.label_issue_date)
            issueDate.tag = "issueDate"
            issueDate.isRequired = true
            issueDate.fieldType = 4
            issueDate.setDisableFutureDates(true)

            // The same rule as for description applies: a non-null issueDate must be a String, or
            // the cast throws.
            if (data["issueDate"] != null) {
                issueDate.defaultValue = data["issueDate"] as String
            }

            field += issueDate
        }

        run {
            val issueTime = FormField()
            issueTime.fieldType = 5
            issueTime.label = AppResources.resources.getString(R.string.label_issue_time)
            issueTime.tag = "issueTime"
            if (data["issueTime"] != null) {
                issueTime.defaultValue = data["issueTime"] as String
            }
            // This links to the issue date field by its tag, so it must match issueDate's tag
            // above. Note that isRequired is not set for the time field.
            issueTime.timeValidationDateTag = "issueDate"
            issueTime.setDisableFutureTime(true)

            field += issueTime
        }

        // The screenshot field exists only when this ApplicationConfiguration flag is on, whereas
        // ReportProblemFormBuilder always adds it.
        if (ApplicationConfiguration.enableImageFieldInReportProblemPublic) {
            val file = FormField()
            file.fieldType = 25
            file.tag = "files"
            file.label = AppResources.resources.getString(R.string.label_screenshots)
            file.setAllowMultipleImages(true)

            field += file
        }


        return field
    }
}
